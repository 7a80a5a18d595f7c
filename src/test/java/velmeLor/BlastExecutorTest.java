/*
 * Drives Run BLAST end to end: each test opens a fresh main window, points the blastall and
 * formatdb paths at the files under stubs and the temp path at a new folder, and stop() puts all
 * three settings back. Genomes are built from seeded random sequences with known edits, added to
 * the document, and the Run BLAST dialog is filled and confirmed. The checks read the four SNP
 * tables, save the alignment, and read the error messages shown for programs that cannot start,
 * files that cannot be written, empty paths, a malformed expect value and the same genome chosen
 * twice.
 */
package velmeLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.genome.Sequence;
import velmeLor.gui.TabbedPane;
import velmeLor.gui.UICaption;

/**
 * Run > Run BLAST through stubs/blastall and stubs/formatdb, and File > Save alignment.
 */
public class BlastExecutorTest {
	Main main;
	/**
	 * Field initializers run when JUnit creates the instance, before start() overwrites these
	 * static settings, so stop() can restore the originals for later tests.
	 */
	String blastall = Parameter.path_program_blastall;
	String formatdb = Parameter.path_program_formatdb;
	String tempPath = Parameter.temp_path;

	@Before
	public void start() throws Exception {
		main = Gui.startMain();
		Parameter.path_program_blastall = new File("stubs/blastall").getAbsolutePath();
		Parameter.path_program_formatdb = new File("stubs/formatdb").getAbsolutePath();
		// The trailing separator is needed because file names such as "query.fas" are appended
		// straight to temp_path.
		Parameter.temp_path = Files.createTempDirectory("blast").toString() + File.separator;
	}

	@After
	public void stop() throws Exception {
		// Disposed on the event thread, as every other touch of the window is.
		Gui.run(main::dispose);
		Parameter.path_program_blastall = blastall;
		Parameter.path_program_formatdb = formatdb;
		Parameter.temp_path = tempPath;
	}

	/**
	 * ORF i is named name + i, sits on the plus strand and ends at begin + length - 1; for "S"
	 * with begin 7001 and 300 bases, S1 runs 7001 to 7300. Each sequence is attached under its
	 * ORF's name.
	 */
	static Genome genome(String name, int[] begins, String... sequences) {
		Genome genome = new Genome(name);
		ArrayList<Sequence> list = new ArrayList<Sequence>();
		for (int i = 0; i < sequences.length; i++) {
			genome.addORF(new ORF(name + i, begins[i], begins[i] + sequences[i].length() - 1, true));
			list.add(new Sequence(name + i, sequences[i]));
		}
		genome.attachSequences(list);
		return genome;
	}

	/**
	 * Starts with ATG and pads with random bases up to the length; a length below 3 still gives
	 * "ATG".
	 */
	static String random(Random random, int length) {
		StringBuilder sequence = new StringBuilder("ATG");
		while (sequence.length() < length)
			sequence.append("ACGT".charAt(random.nextInt(4)));
		return sequence.toString();
	}

	void load(Genome query, Genome subject) throws Exception {
		main.document.addGenome(query);
		main.document.addGenome(subject);
		// The BLAST menu item only becomes usable once both genomes are in, so the run waits for
		// it.
		Gui.waitFor(() -> main.menu.getMenuRunBlast().isEnabled());
	}

	void runBlast(String thresholds, int... ids) throws Exception {
		// The thresholds go into the dialog's first text field and the ids pick the combo boxes in
		// order, query genome first, then subject.
		Gui.use(main.menu.getMenuRunBlast(), UICaption.dialog_caption_run_blast, new String[] { thresholds }, ids);
	}

	/**
	 * Joins row 0's values at these columns with single spaces.
	 */
	static String row(JTable table, int... columns) {
		StringBuilder row = new StringBuilder();
		for (int column : columns)
			row.append(table.getValueAt(0, column)).append(' ');
		return row.toString().trim();
	}

	@Test
	public void runBlastFindsTheDifferencesAndSaveAlignmentCopiesTheOutput() throws Exception {
		// A fixed seed makes the random sequences, and so the expected rows, the same on every
		// run.
		Random random = new Random(7);
		// o0: CTG to CTA at 31-33 (L, L) and AAA to GAA at 151-153 (K, E)
		StringBuilder q0 = new StringBuilder(random(random, 300));
		q0.replace(30, 33, "CTG").replace(150, 153, "AAA");
		// Index 32 is position 33 (CTG to CTA) and index 150 is position 151 (AAA to GAA).
		StringBuilder s0 = new StringBuilder(q0).replace(32, 33, "A").replace(150, 151, "G");
		// o1: the subject lacks the C at 101 and has a G after 200, each between other bases
		StringBuilder q1 = new StringBuilder(random(random, 300));
		q1.replace(99, 102, "ACG").replace(199, 201, "AC");
		// The G is inserted before the C is deleted, so index 200 still counts in query
		// coordinates; deleting first would shift the insertion one base left. The G lands between
		// the A and C at positions 200 and 201.
		StringBuilder s1 = new StringBuilder(q1).insert(200, 'G').deleteCharAt(100);
		load(genome("Q", new int[] { 1, 1001 }, q0.toString(), q1.toString()),
				genome("S", new int[] { 5001, 7001 }, s0.toString(), s1.toString()));

		// Query Q (index 0) against subject S (index 1) with expect threshold 1e-10.
		runBlast("1e-10", 0, 1);
		TabbedPane tabs = main.tabbedPane;
		// Results come in after the dialog closes, so the test polls until each of the four tables
		// holds one row.
		Gui.waitFor(() -> tabs.getSPanel().getTable().getRowCount() == 1 && tabs.getNsPanel().getTable().getRowCount() == 1
				&& tabs.getInPanel().getTable().getRowCount() == 1 && tabs.getDelPanel().getTable().getRowCount() == 1);
		// Subject genome position 5033 is 5001 + 33 - 1; both codons CTG and CTA give L.
		assertEquals("33 33 33 5033 G A L", row(tabs.getSPanel().getTable(), 0, 1, 2, 3, 6, 7, 8));
		assertEquals("151 151 151 5151 A G K E", row(tabs.getNsPanel().getTable(), 0, 1, 2, 3, 6, 7, 8, 9));
		// The C at query position 101 lies at 1001 + 101 - 1 = 1101 in Q; the subject side reads
		// 7101.
		assertEquals("101 101 1101 7101 C -", row(tabs.getInPanel().getTable(), 0, 1, 2, 3, 4, 5));
		// The extra G shows as query position 200 against subject genome position 7200.
		assertEquals("200 200 1200 7200 - G", row(tabs.getDelPanel().getTable(), 0, 1, 2, 3, 4, 5));

		File saved = File.createTempFile("alignment", ".txt");
		saved.deleteOnExit();
		Gui.click(main.menu.getMenuFileSaveAlign());
		// The chooser dialog's title is not fixed, so it is found by the JFileChooser it holds.
		JDialog dialog = Gui.dialog(JFileChooser.class);
		Gui.run(() -> {
			// Selecting and approving on the event thread acts as a person picking the file.
			JFileChooser chooser = Gui.find(dialog, JFileChooser.class).get(0);
			chooser.setSelectedFile(saved);
			chooser.approveSelection();
		});
		assertEquals(UICaption.dialog_label_save_to_success + saved.getAbsolutePath(), Gui.message(UICaption.dialog_caption_success));
		String text = Files.readString(saved.toPath());
		// The saved file holds the alignment text itself: query and subject names and a Sbjct
		// line.
		assertTrue(text.contains("Query= Q0") && text.contains(">S1") && text.contains("Sbjct: 1 "));

		Gui.click(main.menu.getMenuFileSaveAlign());
		JDialog full = Gui.dialog(JFileChooser.class);
		Gui.run(() -> {
			JFileChooser chooser = Gui.find(full, JFileChooser.class).get(0);
			// Every write to /dev/full fails, so the save must end in the file error message.
			chooser.setSelectedFile(new File("/dev/full"));
			chooser.approveSelection();
		});
		assertEquals(UICaption.dialog_exception_file_io, Gui.message(UICaption.dialog_caption_error));
	}

	@Test
	public void aProgramThatCannotStartOrAFileThatCannotBeWrittenIsReported() throws Exception {
		// No such file exists in the new temp folder, so starting formatdb fails.
		Parameter.path_program_formatdb = Parameter.temp_path + "missing";
		String sequence = random(new Random(3), 120);
		load(genome("Q", new int[] { 1 }, sequence), genome("S", new int[] { 1 }, sequence));
		runBlast("10", 0, 1);
		assertEquals(UICaption.dialog_exception_runtime_exec, Gui.message(UICaption.dialog_caption_error));

		File query = new File(Parameter.temp_path + "query.fas");
		// The earlier run may have left query.fas, and createSymbolicLink fails if the file
		// exists, so it is deleted first.
		query.delete();
		// Linked to /dev/full, the query file cannot be written, which the run must report.
		Files.createSymbolicLink(query.toPath(), new File("/dev/full").toPath());
		runBlast("10", 0, 1);
		assertEquals(UICaption.dialog_error_file_not_writable, Gui.message(UICaption.dialog_caption_error));
	}

	/**
	 * The subject is always index 1, so query index 1 chooses the same genome twice.
	 */
	void assertReported(String message, String thresholds, int query) throws Exception {
		runBlast(thresholds, query, 1);
		assertEquals(message, Gui.message(UICaption.dialog_caption_error));
	}

	@Test
	public void missingPathsAndAMalformedExpectValueAreReported() throws Exception {
		load(genome("Q", new int[] { 1 }, "ATGAAA"), genome("S", new int[] { 1 }, "ATGAAG"));
		String path = Parameter.path_program_blastall;
		Parameter.path_program_blastall = "";
		// Each setting is restored before the next is blanked, so only one thing is missing per
		// check.
		assertReported(UICaption.dialog_label_prompt_location_blast_path_blastall, "10", 0);
		Parameter.path_program_blastall = path;
		path = Parameter.path_program_formatdb;
		Parameter.path_program_formatdb = "";
		assertReported(UICaption.dialog_label_prompt_location_blast_path_formatdb, "10", 0);
		Parameter.path_program_formatdb = path;
		path = Parameter.temp_path;
		Parameter.temp_path = "";
		assertReported(UICaption.dialog_label_prompt_temp_path, "10", 0);
		Parameter.temp_path = path;
		// "1e-" is not a valid expect value.
		assertReported(UICaption.dialog_label_blast_runner_format_thresholds, "1e-", 0);
		assertReported(UICaption.dialog_error_querysubjectselect_identical_ids, "10", 1);
		// No run got through, so the pair still has no SNP list at all.
		assertNull(main.document.getQueryGenome().getSSNPList(main.document.getSubjectGenome()));
	}
}
