package velmeLor.blast.util;

import java.util.ArrayList;
import java.util.Iterator;

import velmeLor.genome.Genome;
import velmeLor.genome.SNP;

public class SNPList implements Iterable<SNP> {

	private ArrayList<SNP> snpList;

	// SNP should map ORF as the way described in blastSet,
	// reference to queryGenome and subjectGenome
	private Genome queryGenome;

	private Genome subjectGenome;

	public SNPList() {
		snpList = new ArrayList<SNP>();
	}

	public SNPList(Genome queryGenome, Genome subjectGenome) {
		this();
		this.queryGenome = queryGenome;
		this.subjectGenome = subjectGenome;
	}

	public int size() {
		return snpList.size();
	}

	/**
	 * Returns the live list, so changes made through it change this SNPList.
	 */
	public ArrayList<SNP> getSNPs() {
		return snpList;
	}

	public void add(SNP snp) {
		snpList.add(snp);
	}

	public void add(SNPList snpList) {
		this.snpList.addAll(snpList.getSNPs());
	}

	/**
	 * Splits SNPs by type: SYNONYMOUS to sSNPList, NON_SYNONYMOUS to nsSNPList, INSERTION to
	 * inSNPList and DELETION to delSNPList. Other types are dropped. The target lists are appended
	 * to, not cleared.
	 */
	public static void add(SNPList snpList, SNPList sSNPList,
			SNPList nsSNPList, SNPList inSNPList, SNPList delSNPList) {
		Iterator<SNP> iter = snpList.iterator();
		while (iter.hasNext()) {
			SNP snp = iter.next();
			switch (snp.getByteType()) {
			case SNP.SYNONYMOUS:
				sSNPList.add(snp);
				break;
			case SNP.NON_SYNONYMOUS:
				nsSNPList.add(snp);
				break;
			case SNP.INSERTION:
				inSNPList.add(snp);
				break;
			case SNP.DELETION:
				delSNPList.add(snp);
				break;
			}
		}
	}

	@Override
	public Iterator<SNP> iterator() {
		return snpList.iterator();
	}

	public Genome getQueryGenome() {
		return queryGenome;
	}

	public Genome getSubjectGenome() {
		return subjectGenome;
	}

	public void setQueryGenome(Genome queryGenome) {
		this.queryGenome = queryGenome;
	}

	public void setSubjectGenome(Genome subjectGenome) {
		this.subjectGenome = subjectGenome;
	}

}
