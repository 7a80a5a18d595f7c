/*
 * Checks the genome model and SNP typing without the window. Genomes are filled from the example
 * files or from one ORF and its sequence, then a BLASTN text report is read by BlastParser, either
 * the example one or a one-block report written by align. Each SNP list is then compared against
 * strings built by describe and positions, and the codon table is checked on its own.
 */
package velmeLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import velmeLor.blast.BlastParser;
import velmeLor.blast.util.SNPList;
import velmeLor.genome.Codon;
import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.genome.SNP;
import velmeLor.genome.Sequence;
import velmeLor.gui.UICaption;
import velmeLor.io.ORFFile;

/**
 * The genome model and the SNP pipeline: genomes and sequences in a Document, BLASTN text read by
 * BlastParser, SNPs typed by ORF.statSNP and split into the four lists.
 */
public class GenomeModelTest {
	/**
	 * Sixty bases, twenty codons, from ATG to the stop TAA.
	 */
	static final String Q = "ATGAAACCCGGGTTTGAACTGACCGGTAAATGCTGGCATCACTACGATGAGCGATCTTAA";

	@BeforeClass
	public static void captions() {
		// Building a UICaption fills the static caption fields, such as table_text_s, that the
		// tests compare with.
		new UICaption(Locale.ENGLISH);
	}

	/** Positions, positions in genome, positions in codon, bases, codons and amino acids. */
	static String describe(SNP snp) {
		// For the example's synonymous SNP this gives "6/6 106/1006 A/G 3/3 AAA/AAG K/K".
		return positions(snp) + " " + snp.getQPosInCodon() + "/" + snp.getSPosInCodon() + " " + snp.getQCodon() + "/"
				+ snp.getEquivalentSCodon() + " " + snp.getQAA() + "/" + snp.getSAA();
	}

	static String positions(SNP snp) {
		return snp.getQPos() + "/" + snp.getSPos() + " " + snp.getQPosInGenome() + "/" + snp.getSPosInGenome() + " "
				+ snp.getQBase() + "/" + snp.getSBase();
	}

	/**
	 * Fails unless the list holds exactly one SNP.
	 */
	static SNP only(SNPList list) {
		assertEquals(1, list.size());
		return list.getSNPs().get(0);
	}

	/**
	 * The sequence is attached under the ORF's own name so the two are joined.
	 */
	static Genome genome(String name, ORF orf, String sequence) {
		Genome genome = new Genome(name);
		genome.addORF(orf);
		genome.attachSequences(new ArrayList<Sequence>(Arrays.asList(new Sequence(orf.getName(), sequence))));
		return genome;
	}

	/** Reads the alignment of one pair of ORFs as Open alignment does. */
	static Document align(Genome query, Genome subject, String strand, String qSeq, String sSeq, int sBegin, int sEnd)
			throws Exception {
		Document document = new Document();
		document.addGenome(query);
		document.addGenome(subject);
		// Gaps are left out of the letter count.
		int qLen = qSeq.replace("-", "").length();
		File file = File.createTempFile("blast", ".txt");
		file.deleteOnExit();
		// One query, one subject and one hit block; sBegin and sEnd give the subject coordinates,
		// which run downward, as 60 to 1, on a Plus / Minus strand.
		Files.writeString(file.toPath(), "Query= " + query.getOrfList().get(0).getName() + "\n         (" + qLen
				+ " letters)\n\n>" + subject.getOrfList().get(0).getName() + "\n          Length = " + qLen
				+ "\n\n Score =  111 bits (56), Expect = 1e-28\n Identities = 59/60 (98%)\n Strand = " + strand
				+ "\n\nQuery: 1  " + qSeq + " " + qLen + "\nSbjct: " + sBegin + "  " + sSeq + " " + sEnd + "\n");
		// run() is called directly, so the SNP lists are filled when align returns.
		new BlastParser(file.getPath(), document).run();
		return document;
	}

	@Test
	public void workedExampleGivesOneSNPOfEachType() throws Exception {
		Document document = new Document();
		Genome q = new Genome("Q");
		Genome s = new Genome("S");
		// The ORF tables are tab and comma separated, each read with its own separator constant.
		new ORFFile("example/Q_orfs.txt", "example/Q.fas", q, document, ORFFile.TAB).run();
		new ORFFile("example/S_orfs.csv", "example/S.fas", s, document, ORFFile.COMMA).run();
		// Parsing waits until the first ORF of each genome has its sequence.
		Gui.waitFor(() -> q.getOrfList().get(0).getSequence() != null && s.getOrfList().get(0).getSequence() != null);
		// Before any alignment the pair has no list: null, not an empty list.
		assertNull(q.getSSNPList(s));

		new BlastParser("example/blastn.txt", document).run();

		SNP synonymous = only(q.getSSNPList(s));
		// Position 6 is the third base of codon 2; Q's ORF begins at 101, so 101 + 6 - 1 = 106,
		// and S's begins at 1001, giving 1006.
		assertEquals("6/6 106/1006 A/G 3/3 AAA/AAG K/K", describe(synonymous));
		assertEquals("orfA orfA2", synonymous.getQOrf() + " " + synonymous.getSOrf());
		assertEquals(UICaption.table_text_s, synonymous.getType());
		// Position 8 is the second base of codon 3, turning CCC into CAC, P into H.
		assertEquals("8/8 108/1008 C/A 2/2 CCC/CAC P/H", describe(only(q.getNsSNPList(s))));
		// An insertion shows the query base against "-", a deletion "-" against the subject base.
		assertEquals("30/30 130/1030 A/-", positions(only(q.getInSNPList(s))));
		assertEquals("45/45 145/1045 -/T", positions(only(q.getDelSNPList(s))));
	}

	@Test
	public void minusStrandOrfAndComplementAlignment() throws Exception {
		// The subject is the reverse complement of the query with C9T: CCC and CCT are both P.
		String subject = "TTAAGATCGCTCATCGTAGTGATGCCAGCATTTACCGGTCAGTTCAAACCCAGGTTTCAT";
		// The query ORF lies on the minus strand at 441 to 500; the subject ORF is on the plus
		// strand at 1001 to 1060.
		Genome q = genome("Q", new ORF("q1", 441, 500, false), Q);
		Genome s = genome("S", new ORF("s1", 1001, 1060, true), subject);
		// The subject line is Q with its ninth base turned to T, read from subject position 60
		// down to 1.
		align(q, s, "Plus / Minus", Q, Q.substring(0, 8) + "T" + Q.substring(9), 60, 1);

		// The query ORF counts back from its end; the subject's codon 52-54 (AGG, R) is read as
		// its equivalent CCT, and position 52 is the third base of that codon.
		assertEquals("9/52 492/1052 C/T 3/3 CCC/CCT (AGG) P/P", describe(only(q.getSSNPList(s))));
		// CCC and CCT both give P, so nothing is non-synonymous.
		assertEquals(0, q.getNsSNPList(s).size());
	}

	@Test
	public void snpWhoseCodonRunsPastTheSequenceIsLeftOut() throws Exception {
		// The subject differs only at position 6, AAA to AAG.
		String subject = Q.substring(0, 5) + "G" + Q.substring(6);
		Genome q = genome("Q", new ORF("q1", 1, 61, true), Q + "A");
		// Both ORFs run 1 to 61, so the A/G difference at 61 sits in a codon of one base.
		Genome s = genome("S", new ORF("s1", 1, 61, true), subject + "G");
		align(q, s, "Plus / Plus", Q + "A", subject + "G", 1, 61);

		// Only the SNP at position 6 is kept; the one at 61 is in no list.
		assertEquals("6/6 6/6 A/G 3/3 AAA/AAG K/K", describe(only(q.getSSNPList(s))));
		assertEquals(0, q.getNsSNPList(s).size() + q.getInSNPList(s).size() + q.getDelSNPList(s).size());
	}

	@Test
	public void geneticCode() {
		// Lower case translates the same, TGA is a stop ("*"), and a gap or N gives X.
		assertEquals('M', new Codon("atg").translate());
		assertEquals('W', new Codon("TGG").translate());
		assertEquals('*', new Codon("TGA").translate());
		assertEquals('R', new Codon("AGG").translate());
		assertEquals('G', new Codon("GGC").translate());
		assertEquals('X', new Codon("A-G").translate());
		assertEquals('X', new Codon("GCN").translate());
	}
}
