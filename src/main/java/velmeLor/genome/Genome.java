package velmeLor.genome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import velmeLor.blast.BlastList;
import velmeLor.blast.BlastSet;
import velmeLor.blast.util.SNPList;

/**
 * A genome: its ORFs, and the SNP lists found against each subject genome it was aligned with.
 */
public class Genome {
	private String name;
	private ArrayList<ORF> orfList = new ArrayList<ORF>();
	/**
	 * Keyed by name. A later ORF of the same name replaces the earlier one here, but both stay in
	 * orfList.
	 */
	private HashMap<String, ORF> orfMap = new HashMap<String, ORF>();
	/**
	 * Per subject genome: the synonymous, non-synonymous, insertion and deletion lists.
	 */
	private HashMap<Genome, SNPList[]> snpLists = new HashMap<Genome, SNPList[]>();

	public Genome(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<ORF> getOrfList() {
		return orfList;
	}

	public void addORF(ORF orf) {
		orfList.add(orf);
		orfMap.put(orf.getName(), orf);
	}

	/**
	 * The largest ORF coordinate.
	 */
	public int getSize() {
		// 0 with no ORFs. Both ends are compared since either may be the larger.
		int size = 0;
		for (ORF orf : orfList)
			size = Math.max(size, Math.max(orf.getBegin(), orf.getEnd()));
		return size;
	}

	/**
	 * Each sequence goes to the ORF of the same name.
	 */
	public void attachSequences(ArrayList<Sequence> sequences) {
		for (Sequence sequence : sequences) {
			// A sequence with no ORF of its name is dropped.
			ORF orf = orfMap.get(sequence.getName());
			if (orf != null)
				orf.setSequence(sequence);
		}
	}

	/**
	 * Joins each hit to its query ORF of this genome and its subject ORF of the subject genome,
	 * types the SNPs of the ORFs that got hits, and keeps the four SNP lists for that subject.
	 */
	public void attachBlastSets(BlastList blastList, Genome subjectGenome) {
		// Each ORF appears once, in the order of its first hit.
		LinkedHashSet<ORF> aligned = new LinkedHashSet<ORF>();
		SNPList all = new SNPList(this, subjectGenome);
		for (BlastSet set : blastList) {
			ORF qOrf = orfMap.get(set.getQName());
			set.setQuerySubjectOrf(qOrf, subjectGenome.orfMap.get(set.getSName()));
			// A skipped hit joins no ORF and adds no SNPs.
			if (!set.isQuerySubjectOrfSet())
				continue;
			qOrf.addBlastSet(set);
			aligned.add(qOrf);
			all.add(set.getSNPList());
		}
		// statSNP runs once per ORF, after all of its hits are joined.
		for (ORF orf : aligned)
			orf.statSNP();

		// Indices 0 to 3 are synonymous, non-synonymous, insertion and deletion, as the getters
		// below read them.
		SNPList[] lists = new SNPList[4];
		for (int i = 0; i < lists.length; i++)
			lists[i] = new SNPList(this, subjectGenome);
		SNPList.add(all, lists[0], lists[1], lists[2], lists[3]);
		// Aligning again with the same subject replaces its four lists.
		snpLists.put(subjectGenome, lists);
	}

	private SNPList getSNPList(Genome subjectGenome, int type) {
		SNPList[] lists = snpLists.get(subjectGenome);
		// null until attachBlastSets has run for this subject.
		return lists == null ? null : lists[type];
	}

	public SNPList getSSNPList(Genome subjectGenome) {
		return getSNPList(subjectGenome, 0);
	}

	public SNPList getNsSNPList(Genome subjectGenome) {
		return getSNPList(subjectGenome, 1);
	}

	public SNPList getInSNPList(Genome subjectGenome) {
		return getSNPList(subjectGenome, 2);
	}

	public SNPList getDelSNPList(Genome subjectGenome) {
		return getSNPList(subjectGenome, 3);
	}

	@Override
	public String toString() {
		return name;
	}
}
