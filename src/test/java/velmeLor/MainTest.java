/*
 * Uses every menu item of the main window through the Gui helper, as a person would. Each test
 * opens a new window over an empty Document and disposes it after. Most start by opening the
 * example genomes Q and S, and many then open the example alignment, which gives one SNP of each
 * type and fills the four tables, the plot and the ORF views. Further tests cover saving, the
 * language, New, swapping query and subject, trimming, the option sheet, help, exit and the error
 * messages for missing input.
 */
package velmeLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import velmeLor.gui.ScatterPlotPanel;
import velmeLor.gui.UICaption;
import velmeLor.util.action.EditEnsureAction;

/**
 * Every menu item of the main window, used as a person would.
 */
public class MainTest {
	Main main;
	/**
	 * The same Document the window shows, so tests read genomes and SNP lists straight from it.
	 */
	Document document;

	@Before
	public void start() throws Exception {
		main = Gui.startMain();
		document = main.document;
	}

	@After
	public void stop() throws Exception {
		// Disposed on the event thread.
		Gui.run(main::dispose);
	}

	void open(String name, String orfs, String fasta) throws Exception {
		// The loader dialog's three text fields, in order: genome name, ORF table, FASTA file.
		Gui.use(main.menu.getMenuFileOpen(), UICaption.dialog_caption_orfloader, new String[] { name, orfs, fasta });
	}

	void loadExample() throws Exception {
		open("Q", "example/Q_orfs.txt", "example/Q.fas");
		// Q must be in before S is opened, so Q is genome 0.
		Gui.waitFor(() -> document.getGenomes().size() == 1);
		open("S", "example/S_orfs.csv", "example/S.fas");
		// Sequences are attached after a genome appears, so the wait also checks that the first
		// ORF of each genome has one.
		Gui.waitFor(() -> document.getGenomes().size() == 2 && main.menu.getMenuFileOpenAlign().isEnabled()
				&& document.getGenomes().get(1).getOrfList().get(0).getSequence() != null
				&& document.getGenomes().get(0).getOrfList().get(0).getSequence() != null);
	}

	void alignExample() throws Exception {
		loadExample();
		// Q as query (index 0), S as subject (index 1).
		Gui.use(main.menu.getMenuFileOpenAlign(), UICaption.dialog_caption_alignmentloader,
				new String[] { "example/blastn.txt" }, 0, 1);
		Gui.waitFor(() -> tables()[0].getRowCount() == 1 && tables()[1].getRowCount() == 1
				&& tables()[2].getRowCount() == 1 && tables()[3].getRowCount() == 1);
	}

	/**
	 * In tab order: synonymous, non-synonymous, insertion, deletion.
	 */
	JTable[] tables() {
		return new JTable[] { main.tabbedPane.getSPanel().getTable(), main.tabbedPane.getNsPanel().getTable(),
				main.tabbedPane.getInPanel().getTable(), main.tabbedPane.getDelPanel().getTable() };
	}

	JTextPane[] seqPanes() {
		// The sequence panel's text panes in the order find walks them; pane 1 holds the info text
		// and pane 0 the sequence or alignment.
		return Gui.find(main.seqPanel, JTextPane.class).toArray(new JTextPane[2]);
	}

	@Test
	public void openGenomesAndAlignmentFillTheTabsAndThePlot() throws Exception {
		alignExample();
		assertEquals("orfA", Gui.onEdt(() -> main.orfTable.getValueAt(0, 0).toString()));
		// These match the example: synonymous SNP at 6, non-synonymous amino acid H, insertion at
		// 30, deletion at subject genome position 1045.
		assertEquals(6, tables()[0].getValueAt(0, 0));
		assertEquals('H', tables()[1].getValueAt(0, 9));
		assertEquals(30, tables()[2].getValueAt(0, 0));
		assertEquals(1045, tables()[3].getValueAt(0, 3));

		// The plot is sized before painting, so it draws over a known 1000 by 800 area.
		BufferedImage image = Gui.onEdt(() -> {
			ScatterPlotPanel plot = main.tabbedPane.getScatterPlotPanel();
			plot.setSize(1000, 800);
			BufferedImage plotted = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
			plot.paint(plotted.getGraphics());
			return plotted;
		});
		// Each SNP type's color must fill at least one pixel, found by scanning all 800,000.
		for (Color color : new Color[] { ScatterPlotPanel.SYNONYMOUS, ScatterPlotPanel.NON_SYNONYMOUS,
				ScatterPlotPanel.INSERTION, ScatterPlotPanel.DELETION }) {
			boolean drawn = false;
			for (int x = 0; x < 1000; x++)
				for (int y = 0; y < 800; y++)
					drawn |= image.getRGB(x, y) == color.getRGB();
			assertTrue(color.toString(), drawn);
		}
	}

	@Test
	public void choosingAnOrfShowsItsAlignmentSNPsAndSequence() throws Exception {
		alignExample();
		Gui.run(() -> main.orfTable.setRowSelectionInterval(0, 0));
		// The example ORF has one SNP of each type, hence four rows.
		assertEquals(4, main.tabbedPane.getSnpPanel().getTable().getRowCount());
		assertTrue(seqPanes()[1].getText().contains(UICaption.info_blast_set_qname + "orfA\n"));
		// The dash marks the A at position 30 that the subject lacks.
		assertTrue(seqPanes()[0].getDocument().getText(0, seqPanes()[0].getDocument().getLength()).contains("GGTAA-TGC"));
		// Point 5,5 lies in row 0, orfA, which runs 101 to 160.
		assertEquals("Begin: 101, End: 160, Strand: +", main.orfTable.getToolTipText(
				new MouseEvent(main.orfTable, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false)));

		// A right-button press flagged as popup trigger opens the row's context menu.
		Gui.run(() -> main.orfTable.dispatchEvent(new MouseEvent(main.orfTable, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
		Gui.waitFor(() -> main.sequenceItem.isShowing());
		Gui.run(main.sequenceItem::doClick);
		// 18 + 13 + 15 + 14 = 60 bases, and the GC share is (13 + 15) / 60 = 0.4666...
		assertTrue(seqPanes()[1].getText().contains(UICaption.info_orf_summary_nt + "A: 18, C: 13, G: 15, T: 14\n"));
		assertTrue(seqPanes()[1].getText().contains(UICaption.info_orf_gc + "0.4666"));
		assertTrue(seqPanes()[0].getDocument().getText(0, seqPanes()[0].getDocument().getLength()).contains("ATGAAACCCG"));
	}

	@Test
	public void saveSNPListWritesTheShownTable() throws Exception {
		alignExample();
		File file = File.createTempFile("snp", ".txt");
		file.deleteOnExit();
		// Selecting the deletion tab decides which table is written.
		Gui.run(() -> main.tabbedPane.setSelectedComponent(main.tabbedPane.getDelPanel()));
		Gui.use(main.menu.getMenuFileSaveSNP(), UICaption.dialog_caption_snpexporter, new String[] { file.getPath() }, 2);
		assertEquals(UICaption.dialog_label_save_to_success + file.getPath(), Gui.message(UICaption.dialog_caption_success));
		// The second line is the one deletion row, tab separated with a trailing tab.
		assertEquals("45\t45\t145\t1045\t-\tT\torfA\torfA2\t", Files.readAllLines(file.toPath()).get(1));
		// Writing to /dev/full fails, so the error message must follow.
		Gui.use(main.menu.getMenuFileSaveSNP(), UICaption.dialog_caption_snpexporter, new String[] { "/dev/full" }, 2);
		assertEquals(UICaption.dialog_exception_file_io, Gui.message(UICaption.dialog_caption_error));

		// With no texts given, the path field stays empty.
		Gui.use(main.menu.getMenuFileSaveSNP(), UICaption.dialog_caption_snpexporter, new String[0]);
		assertEquals(UICaption.dialog_error_save_path_empty, Gui.message(UICaption.dialog_caption_error));
	}

	@Test
	public void languageSwitchesEveryCaption() throws Exception {
		Gui.click(main.menu.getMenuLangSimpChinese());
		// The first menu's caption changes once the captions are switched.
		Gui.waitFor(() -> main.menu.getMenu(0).getText().equals("文件"));
		assertEquals("同义SNP", main.tabbedPane.getTitleAt(0));
		assertEquals("ORF名称", main.orfTable.getColumnModel().getColumn(0).getHeaderValue());
		// Headers follow whatever UICaption holds, so after the switch they match the current
		// caption fields.
		assertEquals(UICaption.table_column_query_position, tables()[2].getColumnModel().getColumn(0).getHeaderValue());
		assertEquals(UICaption.popup_menuitem_orf_sequence, main.sequenceItem.getText());
		// Only the chosen language item stays selected.
		assertTrue(main.menu.getMenuLangSimpChinese().isSelected() && !main.menu.getMenuLangEnglish().isSelected());

		Gui.click(main.menu.getMenuLangEnglish());
		Gui.waitFor(() -> main.menu.getMenu(0).getText().equals("File"));
		assertEquals("Synonymous SNP", main.tabbedPane.getTitleAt(0));
	}

	@Test
	public void newClearsTheGenomesAndTheViews() throws Exception {
		alignExample();
		Gui.run(() -> main.orfTable.setRowSelectionInterval(0, 0));
		Gui.click(main.menu.getMenuFileNew());
		// New runs through the click, so the test waits for the ORF table to empty.
		Gui.waitFor(() -> main.orfTable.getRowCount() == 0);
		assertTrue(document.getGenomes().isEmpty());
		assertEquals(0, tables()[0].getRowCount() + tables()[3].getRowCount());
		assertEquals("", seqPanes()[1].getText());
		// With no genomes, Open alignment and Trim are both disabled.
		assertFalse(main.menu.getMenuFileOpenAlign().isEnabled() || main.menu.getMenuEditTrim().isEnabled());
	}

	@Test
	public void changeQueryAndSubjectGenome() throws Exception {
		loadExample();
		// S becomes query (index 1) and Q subject (index 0), so the ORF table now lists S's orfA2.
		Gui.use(main.menu.getMenuEditChangeQuerySubject(), UICaption.dialog_caption_querysubjectselect, new String[0], 1, 0);
		Gui.waitFor(() -> main.orfTable.getRowCount() == 1 && main.orfTable.getValueAt(0, 0).toString().equals("orfA2"));
		assertEquals("S Q", document.getQueryGenome() + " " + document.getSubjectGenome());

		// Choosing the same genome twice is refused and the earlier choice kept.
		Gui.use(main.menu.getMenuEditChangeQuerySubject(), UICaption.dialog_caption_querysubjectselect, new String[0], 0, 0);
		assertEquals(UICaption.dialog_error_querysubjectselect_identical_ids, Gui.message(UICaption.dialog_caption_error));
		assertEquals("S", document.getQueryGenome().getName());
	}

	@Test
	public void trimSequence() throws Exception {
		loadExample();
		Gui.click(main.menu.getMenuEditTrim());
		JDialog dialog = Gui.dialog(UICaption.dialog_caption_trim_sequence);
		JTextPane output = Gui.find(dialog, JTextPane.class).get(0);
		AbstractButton trim = Gui.find(dialog, JCheckBox.class).get(0);
		Gui.run(() -> {
			Gui.find(dialog, JComboBox.class).get(0).setSelectedIndex(0);
			Gui.find(dialog, JTextField.class).get(0).setText("4");
			// Positions 4 to 9 of ATGAAACCCG give "AAACCC".
			Gui.find(dialog, JTextField.class).get(1).setText("9");
		});
		// The trim button is found by its caption among the dialog's buttons.
		AbstractButton start = Gui.onEdt(() -> (AbstractButton) Gui.find(dialog, JButton.class).stream()
				.filter(b -> UICaption.dialog_button_trim_sequence_trim.equals(b.getText())).findFirst().get());
		Gui.run(start::doClick);
		assertEquals("AAACCC", output.getText());
		Gui.run(() -> {
			trim.setSelected(true);
			start.doClick();
		});
		// With the check box on, the same range gives "GGGTTT", Q's bases 10 to 15.
		assertEquals("GGGTTT", output.getText());

		Gui.run(() -> Gui.find(dialog, JTextField.class).get(1).setText("61"));
		// An end of 61 passes a 60-base sequence; the click must not wait, as the error dialog it
		// opens is modal.
		Gui.click(start);
		assertEquals(UICaption.dialog_exception_subsequence_index_out_of_bounds + UICaption.dialog_label_sequence_length + 60,
				Gui.message(UICaption.dialog_caption_error));
		// A refused range leaves the last output in place.
		assertEquals("GGGTTT", output.getText());
		// The second option closes the trim dialog.
		Gui.answer(dialog, 1);
	}

	@Test
	public void optionSheetSavesTheSettings() throws Exception {
		String blastall = Parameter.path_program_blastall;
		try {
			Gui.click(main.menu.getMenuToolOption());
			// The option sheet is a Frame, not a dialog, so it is found among the frames by title.
			Gui.waitFor(() -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && f.getTitle().equals(UICaption.optionframe_title)));
			Frame sheet = Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals(UICaption.optionframe_title)).findFirst().get();
			List<JTextField> fields = Gui.find(sheet, JTextField.class);

			// the Browse of blastall takes only a file named blastall
			List<AbstractButton> buttons = Gui.find(sheet, AbstractButton.class);
			AbstractButton browse = buttons.stream().filter(b -> UICaption.dialog_caption_browse.equals(b.getText())).findFirst().get();
			// Q.fas is refused with an error, then stubs/blastall is taken into the fourth field.
			for (String name : new String[] { "example/Q.fas", "stubs/blastall" }) {
				Gui.click(browse);
				JDialog chooserDialog = Gui.dialog(JFileChooser.class);
				Gui.run(() -> {
					JFileChooser chooser = Gui.find(chooserDialog, JFileChooser.class).get(0);
					chooser.setSelectedFile(new File(name).getAbsoluteFile());
					chooser.approveSelection();
				});
			}
			assertEquals(UICaption.dialog_label_prompt_blast_path_blastall, Gui.message(UICaption.dialog_caption_error));
			Gui.waitFor(() -> fields.get(3).getText().equals(new File("stubs/blastall").getAbsolutePath()));

			Gui.run(() -> {
				// "1e-" is a malformed expect value.
				fields.get(0).setText("1e-");
				fields.get(1).setText("");
				// "x" is refused as typed, so the field ends as "50".
				for (String typed : new String[] { "5", "x", "0" })
					fields.get(1).replaceSelection(typed);
				fields.get(2).setText("30");
			});
			Gui.click(buttons.stream().filter(b -> UICaption.dialog_option_ok.equals(b.getText())).findFirst().get());
			// The bad expect value is reported, yet the other settings are still saved.
			assertEquals(UICaption.dialog_label_blast_runner_format_thresholds, Gui.message(UICaption.dialog_caption_error));
			// The success message has no title of its own, so it carries the look and feel's
			// default.
			assertEquals(UICaption.dialog_label_save_settings_success, Gui.message(UIManager.getString("OptionPane.messageDialogTitle")));
			Gui.waitFor(() -> !sheet.isShowing());
			// The expect value stays "1e-10" rather than the typed "1e-".
			assertEquals("1e-10 50 30 " + new File("stubs/blastall").getAbsolutePath(), Parameter.blast_run_thresholds + " "
					+ Parameter.blast_filter_overlap + " " + Parameter.blast_filter_score + " " + Parameter.path_program_blastall);
		} finally {
			// Overlap and score go back to 0 and the blastall path to its saved value, so later
			// tests do not see this test's settings.
			Parameter.blast_filter_overlap = 0;
			Parameter.blast_filter_score = 0;
			Parameter.path_program_blastall = blastall;
		}
	}

	@Test
	public void helpAndAbout() throws Exception {
		Gui.click(main.menu.getMenuHelpHelp());
		JDialog help = Gui.dialog(UICaption.dialog_caption_help);
		JTextPane pane = Gui.find(help, JTextPane.class).get(0);
		assertTrue(pane.getDocument().getText(0, pane.getDocument().getLength()).contains("Introduction"));
		Gui.answer(help, 0);

		Gui.click(main.menu.getMenuHelpAbout());
		JDialog about = Gui.dialog(UICaption.dialog_caption_about);
		// The About picture is 120 pixels wide.
		assertEquals(120, Gui.find(about, JLabel.class).get(0).getIcon().getIconWidth());
		Gui.answer(about, 0);
	}

	@Test
	public void exitAsksFirst() throws Exception {
		Gui.click(main.menu.getMenuFileExit());
		JDialog dialog = Gui.dialog(UICaption.dialog_caption_exit);
		assertEquals(UICaption.dialog_label_exit, Gui.find(dialog, JOptionPane.class).get(0).getMessage());
		// Option 1 declines; closing the window asks the same question, also declined, so the
		// window stays open.
		Gui.answer(dialog, 1);
		SwingUtilities.invokeLater(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
		Gui.answer(Gui.dialog(UICaption.dialog_caption_exit), 1);
		assertTrue(main.isShowing());
	}

	@Test
	public void aTakenGenomeNameGetsTwo() throws Exception {
		JTextField field = new JTextField();
		StringBuffer name = new StringBuffer();
		// Q is already taken, so the listener must report the clash and rename.
		field.getDocument().addDocumentListener(new EditEnsureAction(name, new String[] { "Q" }));
		// Set later on the event thread, as the error dialog it raises is modal.
		SwingUtilities.invokeLater(() -> field.setText("Q"));
		assertEquals(UICaption.dialog_error_orfloader_genome_name_collided, Gui.message(UICaption.dialog_caption_error));
		// "Q" becomes "Q2" in both the field and the name buffer.
		Gui.waitFor(() -> field.getText().equals("Q2") && name.toString().equals("Q2"));
	}

	@Test
	public void openAndOpenAlignmentTellWhatIsMissing() throws Exception {
		// Each case leaves one field empty and expects its own message; none of them adds a
		// genome.
		String[][] cases = { { "", "example/Q_orfs.txt", "example/Q.fas", UICaption.dialog_error_orfloader_no_genome_name },
				{ "Q", "", "example/Q.fas", UICaption.dialog_error_orfloader_no_orf_position },
				{ "Q", "example/Q_orfs.txt", "", UICaption.dialog_error_orfloader_no_orf_sequence } };
		for (String[] c : cases) {
			open(c[0], c[1], c[2]);
			assertEquals(c[3], Gui.message(UICaption.dialog_caption_error));
		}
		assertTrue(document.getGenomes().isEmpty());

		loadExample();
		// An empty alignment path is refused.
		Gui.use(main.menu.getMenuFileOpenAlign(), UICaption.dialog_caption_alignmentloader, new String[] { "" }, 0, 1);
		assertEquals(UICaption.dialog_error_path_empty, Gui.message(UICaption.dialog_caption_error));
		// Index 1 for both query and subject is refused.
		Gui.use(main.menu.getMenuFileOpenAlign(), UICaption.dialog_caption_alignmentloader,
				new String[] { "example/blastn.txt" }, 1, 1);
		assertEquals(UICaption.dialog_error_querysubjectselect_identical_ids, Gui.message(UICaption.dialog_caption_error));
		// Neither refused alignment produced a SNP list for the pair.
		assertEquals(null, document.getQueryGenome().getSSNPList(document.getSubjectGenome()));
	}
}
