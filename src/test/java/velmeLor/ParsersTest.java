/*
 * Checks the BLAST, BLAT and ORF-table readers against small temporary text files: the scores,
 * lengths, strands and coordinates they read, and the error message a bad line raises. Filter
 * thresholds live in static Parameter fields, so each test that sets one resets it to 0 in a
 * finally block. Tests that expect an error start the reader on another thread and read the
 * message on this one through Gui.message.
 */
package velmeLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import velmeLor.blast.BlastParser;
import velmeLor.blat.BlatParser;
import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.gui.UICaption;
import velmeLor.io.ORFFile;

/**
 * The numbers and strands the files hold, as the parsers read them.
 */
public class ParsersTest {

	/**
	 * Builds English captions once before any test, since the error assertions compare against
	 * UICaption fields.
	 */
	@BeforeClass
	public static void captions() {
		new UICaption(Locale.ENGLISH);
	}

	/**
	 * Each parser takes a path, so the text goes into a temporary file removed when the JVM exits.
	 */
	static String file(String text) throws Exception {
		File file = File.createTempFile("parsers", ".txt");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	/**
	 * One hit on subject s1, 4 bases long. The score text is passed in so tests can vary it: "
	 * 101" is read as 101, and "52.8" is truncated to 52.
	 */
	static String hit(String score) {
		return ">s1\n          Length = 4\n\n Score = " + score + " bits (51), Expect = 2e-25\n"
				+ " Identities = 4/4 (100%)\n Strand = Plus / Plus\n\nQuery: 1  ACGT 4\nSbjct: 1  ACGT 4\n\n";
	}

	@Test
	public void blastScoresAndTheScoreFilter() throws Exception {
		// The query length "1,440" carries a thousands comma and is expected back as 1440.
		String path = file("Query= q1\n         (1,440 letters)\n\n" + hit(" 101") + hit("52.8"));
		BlastParser parser = new BlastParser();
		assertTrue(parser.parse(path));
		assertEquals(101, parser.getBlastList().getBlastSets().get(0).getScore());
		assertEquals(52, parser.getBlastList().getBlastSets().get(1).getScore());
		assertEquals(1440, parser.getBlastList().getBlastSets().get(0).getQLen());

		// A filter of 60 drops the 52 hit and keeps the 101 hit, leaving one set.
		Parameter.blast_filter_score = 60;
		try {
			parser = new BlastParser();
			parser.parse(path);
			assertEquals(1, parser.getBlastList().getBlastSets().size());
		} finally {
			Parameter.blast_filter_score = 0;
		}
	}

	@Test
	public void laterHitsOfAQueryKeepItsLengthAndTheirOwnColumns() throws Exception {
		// the letters line comes once a query and the Length line once a subject
		String again = " Score = 8 bits (4), Expect = 1e-5\n Identities = 4/4 (100%)\n Strand = Plus / Plus\n\n"
				+ "Query: 10001  ACGT 10004\nSbjct: 10001  ACGT 10004\n\n";
		String path = file("Query= q1\n         (4 letters)\n\n" + hit(" 101") + hit("52.8") + again);
		// With the overlap filter at 100, all three hits are expected to survive.
		Parameter.blast_filter_overlap = 100;
		try {
			BlastParser parser = new BlastParser();
			assertTrue(parser.parse(path));
			assertEquals(3, parser.getBlastList().getBlastSets().size());
			// The five-digit positions come back with the column padding collapsed to single
			// spaces.
			assertEquals("10001 ACGT 10004", parser.getBlastList().getBlastSets().get(2).getAlignment().split("\n")[0]);
		} finally {
			Parameter.blast_filter_overlap = 0;
		}
	}

	@Test
	public void orfTableWithExcelNumbers() throws Exception {
		Document document = new Document();
		Genome genome = new Genome("G");
		// Quoted values such as "1,234" are read as 1234, and run() executes on this thread.
		new ORFFile(file("orfX\t\"1,234\"\t\"2,345\"\t+\norfY\t400\t100\t-\n"), null, genome, document, ORFFile.TAB).run();

		ORF orf = genome.getOrfList().get(0);
		assertEquals("1234 2345 +", orf.getBegin() + " " + orf.getEnd() + " " + orf.getStrand());
		assertEquals('-', genome.getOrfList().get(1).getStrand());
		// The genome size is expected to equal the largest coordinate, 2345.
		assertEquals(2345, genome.getSize());
		assertEquals(genome, document.getQueryGenome());
	}

	@Test
	public void badStrandIsReported() throws Exception {
		Document document = new Document();
		String path = file("orfX\t1\t60\t*\n");
		// "*" is not a valid strand. The reader runs on its own thread while this thread reads the
		// error message.
		new Thread(new ORFFile(path, null, new Genome("G"), document, ORFFile.TAB)).start();

		assertEquals(UICaption.dialog_exception_strand_bad_char, Gui.message(UICaption.dialog_caption_error));
		// After a short pause the failed file must not have added a genome.
		Thread.sleep(200);
		assertTrue(document.getGenomes().isEmpty());
	}

	@Test(timeout = Gui.TIMEOUT)
	public void blatLines() throws Exception {
		// A tab-separated line of 21 columns; two of them parse without error.
		String line = "60\t0\t0\t0\t0\t0\t0\t0\t+\tq1\t60\t0\t60\ts1\t60\t0\t60\t1\t60,\t0,\t0,\n";
		assertTrue(new BlatParser().parse(file(line + line)));

		String bad = "60\t0\t0\t+\tq1";
		String path = file(line + bad + "\n");
		// A five-column line is rejected, and join waits for the parse thread to finish.
		Thread parse = new Thread(() -> assertFalse(new BlatParser().parse(path)));
		parse.start();
		assertEquals(bad + " is not BLAT format", Gui.message(UICaption.dialog_caption_error));
		parse.join();
	}
}
