/*
 * Describes an open reading frame by begin, end, length, strand, sequence and the BlastSets
 * aligned to it, and completes the SNPs of those alignments. A position inside the ORF maps to the
 * genome counting up from begin on the plus strand and down from end on the minus strand.
 * compareTo orders ORFs by name or by begin, depending on the shared static compare_key, so
 * changing that key affects every sort. statSNP reads this ORF's sequence and each subject ORF's
 * sequence, so both need to be set first.
 */
package velmeLor.genome;

import java.util.Iterator;

import velmeLor.blast.BlastList;
import velmeLor.blast.BlastSet;
import velmeLor.gui.UICaption;

public class ORF implements Comparable<ORF> {

	public final static byte NAME_KEY = 1;

	public final static byte BEGIN_KEY = 2;

	private String name;

	private int begin;

	private int end;

	private int length;

	private boolean strand;

	private Sequence sequence;

	private BlastList blastList;

	/**
	 * This is static and shared by every ORF; any value other than NAME_KEY sorts by begin.
	 */
	public static byte compare_key = NAME_KEY;

	/**
	 * Every constructor chains here, so each ORF gets its own empty BlastList and starts on the
	 * plus strand.
	 */
	private ORF() {
		super();
		length = 0;
		end = 0;
		begin = 0;
		strand = true;
		blastList = new BlastList();
	}

	public ORF(int begin) {
		this();
		this.begin = begin;
	}

	public ORF(String name) {
		this();
		this.name = name;
	}

	/**
	 * Length counts both ends, e.g. 100 to 90 gives 11. strand is plus only when begin is below
	 * end, so a one-base ORF counts as minus.
	 */
	public ORF(int begin, int end) {
		this();
		this.begin = begin;
		this.end = end;
		length = Math.abs(end - begin) + 1;
		strand = begin < end;
	}

	public ORF(int begin, int end, boolean strand) {
		this(begin, end);
		this.strand = strand;
	}

	public ORF(int begin, int end, int length, boolean strand) {
		this(begin, end, strand);
		this.length = length;
	}

	public ORF(String name, int begin, int end) {
		this(begin, end);
		this.name = name;
		this.strand = begin < end;
	}

	public ORF(String name, int begin, int end, boolean strand) {
		this(name, begin, end);
		this.strand = strand;
	}

	public ORF(String name, int begin, int end, int length, boolean strand) {
		this(name, begin, end, strand);
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public int getBegin() {
		return begin;
	}

	public int getEnd() {
		return end;
	}

	public int getLength() {
		return length;
	}

	/**
	 * transpose sequence-position-in-ORF to sequence-position-in-genome
	 * 
	 * @param posInOrf
	 * @return
	 */
	public int getPosInGenome(int posInOrf) {
		return getPosInGenome(posInOrf, this);
	}

	/**
	 * Positions in the ORF start at 1. With begin 100 and end 200, position 5 gives 104 on the
	 * plus strand and 196 on the minus strand.
	 */
	public static int getPosInGenome(int posInOrf, ORF orf) {
		return orf.isStrand() ? (orf.getBegin() + posInOrf - 1) : (orf.getEnd()
				- posInOrf + 1);
	}

	public char getStrand() {
		return strand ? '+' : '-';
	}

	public boolean isStrand() {
		return strand;
	}

	public Sequence getSequence() {
		return sequence;
	}

	public void setBegin(int begin) {
		this.begin = begin;
		length = Math.abs(end - begin) + 1;
	}

	public String getTooltip() {
		return getTooltip(this);
	}

	public String getSummary() {
		return getSummary(this);
	}

	public String getBriefSummary() {
		return getBriefSummary(this);
	}

	public static String getTooltip(ORF orf) {
		return new StringBuffer().append(UICaption.tooltip_orf_begin).append(
				orf.getBegin()).append(UICaption.tooltip_orf_end).append(
				orf.getEnd()).append(UICaption.tooltip_orf_strand).append(
				orf.getStrand()).toString();
	}

	public static String getBriefSummary(ORF orf) {
		return new StringBuffer(UICaption.info_title_summary).append('\n')
				.append(UICaption.info_orf_begin).append(orf.getBegin()).append(
						'\n').append(UICaption.info_orf_end).append(
						orf.getEnd()).append('\n').append(
						UICaption.info_orf_length).append(orf.getLength())
				.append('\n').append(UICaption.info_orf_strand).append(
						orf.getStrand()).append('\n').toString();
	}

	public static String getSummary(ORF orf) {
		return new StringBuffer(UICaption.info_title_summary).append('\n')
				.append(UICaption.info_orf_begin).append(orf.getBegin()).append(
						'\n').append(UICaption.info_orf_end).append(
						orf.getEnd()).append('\n').append(
						UICaption.info_orf_length).append(orf.getLength())
				.append('\n').append(UICaption.info_orf_strand).append(
						orf.getStrand()).append('\n').append(
						UICaption.info_orf_summary_nt).append(
						orf.getSequence().getSummary()).append('\n').append(
						UICaption.info_orf_gc).append(
						orf.getSequence().gcContent()).append('\n').append(
						UICaption.info_orf_gc_skew).append(
						orf.getSequence().gcSkew()).append('\n').append(
						UICaption.info_orf_ag).append(
						orf.getSequence().agContent()).append('\n').append(
						UICaption.info_orf_ag_skew).append(
						orf.getSequence().agSkew()).append('\n').toString();
	}

	public void setEnd(int end) {
		this.end = end;
		length = Math.abs(end - begin) + 1;
	}

	public void setStrand(boolean strand) {
		this.strand = strand;
	}

	public void setSequence(Sequence sequence) {
		this.sequence = sequence;
	}

	public BlastSet getBlastSet(String subjectName) {
		Iterator<BlastSet> iter = blastList.iterator();
		BlastSet set;
		while (iter.hasNext()) {
			set = iter.next();
			if (set.getSName().equals(subjectName))
				return set;
		}
		return null;
	}

	public BlastList getBlastList() {
		return blastList;
	}

	public void addBlastSet(BlastSet blastSet) {
		blastList.add(blastSet);
	}

	@Override
	public int compareTo(ORF o) {
		switch (compare_key) {
		case NAME_KEY:
			// Sorting by name needs a non-null name; ORFs built from positions alone have none.
			return name.compareTo(o.getName());
		case BEGIN_KEY:
			return begin - o.getBegin();
		default:
			return begin - o.getBegin();
		}
	}

	/**
	 * use with caution, once done, cannot be done again<br>
	 * should update status to prevent accidently call this
	 * 
	 */
	public void statSNP() {
		Iterator<BlastSet> iter = blastList.iterator();
		BlastSet set;
		while (iter.hasNext()) {
			set = iter.next();
			// This returns from statSNP entirely, so SNPs of the sets after the first invalid set
			// are left unannotated.
			if (!set.isQuerySubjectOrfSet()) {
				// if query/subject set alignment bewteen ORFs is
				// judged invalid, stop
				return;
			}
			ORF sOrf = set.getSOrf();
			Iterator<SNP> iter2 = set.getSNPList().iterator();
			while (iter2.hasNext()) {
				// If building either codon or any later step throws IndexOutOfBoundsException, the
				// empty catch skips the rest of that SNP's steps. setComplete is then not reached,
				// and the loop moves on to the next SNP.
				try {
					SNP snp = iter2.next();
					Codon qCodon = new Codon(sequence.subString(snp
							.getQCodonBeginPos(), snp.getQCodonEndPos()));
					Codon sCodon = new Codon(sOrf.getSequence().subString(
							snp.getSCodonBeginPos(), snp.getSCodonEndPos()));
					// setComplete runs last, so only an SNP that gets through every earlier step
					// is marked complete.
					snp.setQPosInCodon(snp.getQCodonBeginPos());
					snp.setSPosInCodon(snp.getSCodonBeginPos());
					snp.setQCodon(qCodon);
					snp.setSCodon(sCodon);
					snp.setQPosInGenome(this);
					snp.setSPosInGenome(set.getSOrf());
					snp.setComplement(set.isComplement());
					snp.setComplementPosInCodon(set.isComplement());
					snp.setType();
					snp.setQOrf(this);
					snp.setSOrf(set.getSOrf());
					snp.setComplete();
				} catch (IndexOutOfBoundsException e) {
				}
			}
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
