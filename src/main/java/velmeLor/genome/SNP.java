package velmeLor.genome;

import velmeLor.gui.UICaption;

/**
 * One differing column of an alignment between a query ORF and a subject ORF. Positions count from
 * 1 in each ORF; a base is '-' where that side has a gap. ORF.statSNP fills the codons, the
 * positions in codon and genome, and the type.
 */
public class SNP {
	/**
	 * The types start at 1, so 0 stays for a SNP that hasn't been typed.
	 */
	public static final byte SYNONYMOUS = 1;
	public static final byte NON_SYNONYMOUS = 2;
	public static final byte INSERTION = 3;
	public static final byte DELETION = 4;

	private int qPos;
	private int sPos;
	private char qBase;
	private char sBase;
	private int qPosInGenome;
	private int sPosInGenome;
	private int qPosInCodon;
	private int sPosInCodon;
	private Codon qCodon;
	private Codon sCodon;
	/**
	 * true when the subject aligns on the other strand than the query.
	 */
	private boolean complement;
	private ORF qOrf;
	private ORF sOrf;
	/**
	 * 0 until setType runs.
	 */
	private byte type;
	private boolean complete;

	public SNP(int qPos, int sPos, char qBase, char sBase) {
		this.qPos = qPos;
		this.sPos = sPos;
		this.qBase = qBase;
		this.sBase = sBase;
	}

	/**
	 * The first position of the codon holding pos: 1 to 3 give 1, 4 to 6 give 4.
	 */
	private static int codonBeginPos(int pos) {
		// For pos 5: 5 - (4 % 3) = 5 - 1 = 4. pos must be at least 1.
		return pos - (pos - 1) % 3;
	}

	public int getQCodonBeginPos() {
		return codonBeginPos(qPos);
	}

	public int getQCodonEndPos() {
		return getQCodonBeginPos() + 2;
	}

	public int getSCodonBeginPos() {
		return codonBeginPos(sPos);
	}

	public int getSCodonEndPos() {
		return getSCodonBeginPos() + 2;
	}

	public void setQPosInCodon(int codonBeginPos) {
		// With qPos 6 and a codon starting at 4 this gives 3, the codon's last base.
		qPosInCodon = qPos - codonBeginPos + 1;
	}

	public void setSPosInCodon(int codonBeginPos) {
		sPosInCodon = sPos - codonBeginPos + 1;
	}

	/**
	 * On a complement alignment the subject's position in codon counts from the codon's other end.
	 */
	public void setComplementPosInCodon(boolean isComplement) {
		// Must follow setSPosInCodon. 1 and 3 swap and 2 stays, so calling it twice undoes it.
		if (isComplement)
			sPosInCodon = 4 - sPosInCodon;
	}

	public void setQCodon(Codon qCodon) {
		this.qCodon = qCodon;
	}

	public void setSCodon(Codon sCodon) {
		this.sCodon = sCodon;
	}

	public void setQPosInGenome(ORF orf) {
		qPosInGenome = orf.getPosInGenome(qPos);
	}

	public void setSPosInGenome(ORF orf) {
		sPosInGenome = orf.getPosInGenome(sPos);
	}

	public void setComplement(boolean complement) {
		this.complement = complement;
	}

	/**
	 * A gap in the subject is an insertion and a gap in the query a deletion; otherwise the
	 * amino acids of the query codon and the equivalent subject codon tell synonymous from
	 * non-synonymous.
	 */
	public void setType() {
		// The subject gap is checked first, so a column gapped on both sides counts as an
		// insertion.
		if (sBase == '-')
			type = INSERTION;
		else if (qBase == '-')
			type = DELETION;
		else if (getQAA() == getSAA())
			type = SYNONYMOUS;
		else
			type = NON_SYNONYMOUS;
	}

	public void setQOrf(ORF qOrf) {
		this.qOrf = qOrf;
	}

	public void setSOrf(ORF sOrf) {
		this.sOrf = sOrf;
	}

	public void setComplete() {
		complete = true;
	}

	public int getQPos() {
		return qPos;
	}

	public int getSPos() {
		return sPos;
	}

	public int getQPosInGenome() {
		return qPosInGenome;
	}

	public int getSPosInGenome() {
		return sPosInGenome;
	}

	public int getQPosInCodon() {
		return qPosInCodon;
	}

	public int getSPosInCodon() {
		return sPosInCodon;
	}

	public char getQBase() {
		return qBase;
	}

	public char getSBase() {
		return sBase;
	}

	public char getQAA() {
		return qCodon == null ? ' ' : qCodon.translate();
	}

	/**
	 * The amino acid of the subject codon, taken as its equivalent when the strands differ.
	 */
	public char getSAA() {
		if (sCodon == null)
			return ' ';
		// The subject codon's complement is translated so the two strands compare.
		return complement ? sCodon.getComplement().translate() : sCodon.translate();
	}

	public Codon getQCodon() {
		return qCodon;
	}

	public String getEquivalentSCodon() {
		return sCodon == null ? "" : sCodon.toEquivalent(complement);
	}

	public ORF getQOrf() {
		return qOrf;
	}

	public ORF getSOrf() {
		return sOrf;
	}

	public byte getByteType() {
		return type;
	}

	public String getType() {
		switch (type) {
		case SYNONYMOUS:
			return UICaption.table_text_s;
		case NON_SYNONYMOUS:
			return UICaption.table_text_ns;
		case INSERTION:
			return UICaption.table_text_in;
		case DELETION:
			return UICaption.table_text_del;
		default:
			// An untyped SNP, type 0, shows an empty cell.
			return "";
		}
	}

	/**
	 * A transition (A<->G or C<->T) is marked ':', a transversion '*'.
	 */
	public static char getTransverseSymbol(char qBase, char sBase) {
		return transverse(qBase, sBase) ? '*' : ':';
	}

	/**
	 * true for a transversion, false for a transition.
	 */
	public static boolean transverse(char qBase, char sBase) {
		String pair = "" + Character.toUpperCase(qBase) + Character.toUpperCase(sBase);
		// Case is ignored. Any pair other than the four transitions counts as a transversion, gaps
		// and N included.
		return !(pair.equals("AG") || pair.equals("GA") || pair.equals("CT") || pair.equals("TC"));
	}
}
