/*
 * Holds one alignment between a query and a subject sequence: names, lengths, coordinates, score,
 * expect, identity counts, strands, annotation and aligned residues, plus the SNPs and alignment
 * store tied to it. Numeric setters take the raw text captured from a report and convert it,
 * letting NumberFormatException reach the caller. Sequence text is stored upper-cased, and the
 * three-argument add methods also pass each line with its coordinates to the alignment store. ORFs
 * can be attached later, filling in any length the report left at zero.
 */
package velmeLor.blast;

import velmeLor.blast.util.AlignmentStore;
import velmeLor.blast.util.SNPList;
import velmeLor.genome.ORF;
import velmeLor.genome.SNP;
import velmeLor.gui.UICaption;
import velmeLor.util.Utils;

public class BlastSet
{
	private String qName;
	private String sName;

	private int score;
	/**
	 * From "Identities = 8/10 (80%)", identity1 is 8 and identity2 is 10.
	 */
	private int identity1;
	private int identity2;
	/**
	 * The percent from that same line, stored as a whole number.
	 */
	private int overlap;
	private int qBegin;
	private int qEnd;
	private int qLen;
	private int sBegin;
	private int sEnd;
	private int sLen;

	private StringBuffer annotation;
	private StringBuffer qSeq;
	private StringBuffer sSeq;

	/**
	 * True for "Plus", false for any other strand text.
	 */
	private boolean strand1;
	private boolean strand2;

	private double expect;

	private SNPList snpList;
	private AlignmentStore alignmentStore;

	private ORF qOrf;
	private ORF sOrf;

	/**
	 * Set by setQuerySubjectOrf when both ORFs passed in are non-null.
	 */
	private boolean isQuerySubjectOrfSet;

	public BlastSet()
	{
		qSeq = new StringBuffer();
		sSeq = new StringBuffer();
		annotation = new StringBuffer();
		snpList = new SNPList();
		alignmentStore = new AlignmentStore();
		isQuerySubjectOrfSet = false;
	}

	public BlastSet(String qName)
	{
		this();
		this.qName = qName;
	}

	public BlastSet(String qName, String sName)
	{
		this();
		this.qName = qName;
		this.sName = sName;
	}

	public String getQName()
	{
		return qName;
	}

	public String getSName()
	{
		return sName;
	}

	public String getAnnotation()
	{
		return annotation.toString();
	}

	public int getScore()
	{
		return score;
	}

	public int getIdentity1()
	{
		return identity1;
	}

	public int getIdentity2()
	{
		return identity2;
	}

	public int getOverlap()
	{
		return overlap;
	}

	public int getOverlapPercent()
	{
		// Integer division truncates each share, and the smaller one wins: identity1 90, qLen 100
		// and sLen 200 give min(90, 45) = 45. If either length is zero the result is 0, with no
		// division.
		return qLen != 0 && sLen != 0? Math.min(this.identity1 * 100 / this.qLen, this.identity1 * 100 / this.sLen): 0;
	}

	public boolean isQStrand()
	{
		return strand1;
	}

	public boolean isSStrand()
	{
		return strand2;
	}

	public boolean isComplement()
	{
		// True when the strands differ, as in Plus/Minus.
		return strand1 ^ strand2;
	}

	public int getQBegin()
	{
		return qBegin;
	}

	public int getQEnd()
	{
		return qEnd;
	}

	public int getQLen()
	{
		return qLen;
	}

	public int biasQStrand()
	{
		// +1 for a Plus query strand, -1 otherwise.
		return strand1? 1: -1;
	}

	public int getSBegin()
	{
		return sBegin;
	}

	public int getSEnd()
	{
		return sEnd;
	}

	public int getSLen()
	{
		return sLen;
	}

	public int biasSStrand()
	{
		return strand2? 1: -1;
	}

	public String getQSeq()
	{
		return qSeq.toString();
	}

	public String getSSeq()
	{
		return sSeq.toString();
	}
	
	public int getQSeqLength()
	{
		return qSeq.length();
	}
	
	public int getSSeqLength()
	{
		return sSeq.length();
	}
	
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getQSeqLength() - 1.
	 */
	public char atQSeq(int index)
	{
		return qSeq.charAt(index);
	}
	
	public char atSSeq(int index)
	{
		return sSeq.charAt(index);
	}

	public double getExpect()
	{
		return expect;
	}

	public SNPList getSNPList()
	{
		return snpList;
	}

	public ORF getQOrf()
	{
		return qOrf;
	}

	public ORF getSOrf()
	{
		return sOrf;
	}

	public void setQName(String name)
	{
		qName = name;
	}

	public void setSName(String name)
	{
		sName = name;
	}

	public void setAnnotation(String annotation)
	{
		// Replaces the whole annotation, while addAnnotation appends with no separator between
		// pieces.
		this.annotation = new StringBuffer(annotation);
	}

	public void addAnnotation(String annotation)
	{
		this.annotation.append(annotation);
	}

	public void setScore(String score) throws NumberFormatException
	{
		// Conversion goes through Utils.toIntegar; a NumberFormatException passes to the caller,
		// and in the parser that ends the parse.
		this.score = Utils.toIntegar(score);
	}

	public void setIdentity1(String identity1) throws NumberFormatException
	{
		this.identity1 = Utils.toIntegar(identity1);
	}

	public void setIdentity2(String identity2) throws NumberFormatException
	{
		this.identity2 = Utils.toIntegar(identity2);
	}

	public void setOverlap(String overlap) throws NumberFormatException
	{
		this.overlap = Utils.toIntegar(overlap);
	}

	public void setStrand1(String strand)
	{
		this.strand1 = parseStrand(strand);
	}

	public void setStrand2(String strand)
	{
		this.strand2 = parseStrand(strand);
	}

	private static boolean parseStrand(String strand)
	{
		// Case-sensitive exact match, so "plus" or "Minus" both give false.
		if (strand.equals("Plus")) return true;
		else return false;
	}

	public void setQBegin(String begin) throws NumberFormatException
	{
		this.qBegin = Utils.toIntegar(begin);
	}

	public void setQEnd(String end) throws NumberFormatException
	{
		this.qEnd = Utils.toIntegar(end);
	}

	public void setQLen(String len) throws NumberFormatException
	{
		this.qLen = Utils.toIntegar(len);
	}

	public void setSBegin(String begin) throws NumberFormatException
	{
		this.sBegin = Utils.toIntegar(begin);
	}

	public void setSEnd(String end) throws NumberFormatException
	{
		this.sEnd = Utils.toIntegar(end);
	}

	public void setSLen(String len) throws NumberFormatException
	{
		this.sLen = Utils.toIntegar(len);
	}

	public void setExpect(String expect) throws NumberFormatException
	{
		// values such as "e-100" need a leading zero to be parsed
		if (expect.charAt(0) == 'e' || expect.charAt(0) == 'E') this.expect = Double.parseDouble('0' + expect);
		else this.expect = Double.parseDouble(expect);
	}

	public void setQSeq(String seq)
	{
		// Replaces the sequence, whereas the add methods below append to it.
		qSeq = new StringBuffer(seq.toUpperCase());
	}

	public void setSSeq(String seq)
	{
		sSeq = new StringBuffer(seq.toUpperCase());
	}

	public void addQSeq(String seq)
	{
		qSeq.append(seq.toUpperCase());
	}

	public void addSSeq(String seq)
	{
		sSeq.append(seq.toUpperCase());
	}

	public void addQSeq(String seq, String begin, String end)
	{
		this.addQSeq(seq);
		// The parser calls this for each Query line and then addSSeq for the Sbjct line after it,
		// so the store receives the pairs in report order.
		alignmentStore.startsWithQSeq(seq, Utils.toIntegar(begin), Utils.toIntegar(end));
	}

	public void addSSeq(String seq, String begin, String end)
	{
		this.addSSeq(seq);
		alignmentStore.endsWithSSeq(seq, Utils.toIntegar(begin), Utils.toIntegar(end));
	}

	public void addSNP(SNP snp)
	{
		snpList.add(snp);
	}

	public String getSummary()
	{
		return getSummary(this);
	}

	public String getAlignment()
	{
		return alignmentStore.getAlignment();
	}

	public AlignmentStore getAlignmentStore()
	{
		return alignmentStore;
	}

	/**
	 * One labelled field per line, with identity as count/length and overlap followed by a percent
	 * sign.
	 */
	public static String getSummary(BlastSet set)
	{
		return new StringBuffer(UICaption.info_title_summary).append('\n')
				.append(UICaption.info_blast_set_qname).append(set.getQName()).append('\n')
				.append(UICaption.info_blast_set_qbegin).append(set.getQBegin()).append('\n')
				.append(UICaption.info_blast_set_qend).append(set.getQEnd()).append('\n')
				.append(UICaption.info_blast_set_qlen).append(set.getQLen()).append('\n')
				.append(UICaption.info_blast_set_sname).append(set.getSName()).append('\n')
				.append(UICaption.info_blast_set_sbegin).append(set.getSBegin()).append('\n')
				.append(UICaption.info_blast_set_send).append(set.getSEnd()).append('\n')
				.append(UICaption.info_blast_set_slen).append(set.getSLen()).append('\n')
				.append(UICaption.info_blast_set_identity).append(set.getIdentity1()).append('/')
				.append(set.getIdentity2()).append('\n').append(UICaption.info_blast_set_overlap)
				.append(set.getOverlap()).append('%').append('\n').append(UICaption.info_blast_set_score)
				.append(set.getScore()).append('\n').append(UICaption.info_blast_set_expect)
				.append(set.getExpect()).append('\n').append(UICaption.info_blast_set_annotation)
				.append(set.getAnnotation()).append('\n').toString();
	}

	public void setQueryOrf(ORF orf)
	{
		// An ORF is taken only when its name equals qName, which must be non-null here; its length
		// fills qLen only when the report gave none.
		if (orf != null && qName.equals(orf.getName()))
		{
			qOrf = orf;
			if (qLen == 0) qLen = orf.getLength();
		}
	}

	public void setSubjectOrf(ORF orf)
	{
		if (orf != null && sName.equals(orf.getName()))
		{
			sOrf = orf;
			if (sLen == 0) sLen = orf.getLength();
		}
	}

	public void setQuerySubjectOrf(ORF qOrf, ORF sOrf)
	{
		this.setQueryOrf(qOrf);
		this.setSubjectOrf(sOrf);
		// The flag depends only on both arguments being non-null, even if a name mismatch left
		// qOrf or sOrf unset.
		if (qOrf != null && sOrf != null) isQuerySubjectOrfSet = true;
	}

	public boolean isQuerySubjectOrfSet()
	{
		return isQuerySubjectOrfSet;
	}

	/**
	 * Frees the sequence buffers; afterwards getQSeq, getSSeq, the length getters, atQSeq, atSSeq
	 * and the add methods throw NullPointerException.
	 */
	public void emptyQuerySubjectSeq()
	{
		this.qSeq = null;
		this.sSeq = null;
	}
}
