/*
 * Walks a BlastSet's aligned query and subject column by column, stepping each position by its
 * strand bias, and adds an SNP for every differing column before emptying the stored sequences.
 */
package velmeLor.blast.util;

import velmeLor.blast.BlastSet;
import velmeLor.genome.SNP;

public class SNPFinder {
	public void find(BlastSet set) {
		// Starts one step back, so the first non-gap base lands on begin; a gap column does not
		// advance its side.
		int qPos = set.getQBegin() - set.biasQStrand();
		int sPos = set.getSBegin() - set.biasSStrand();
		int length = set.getQSeqLength();
		char qBase, sBase;
		for (int i = 0; i < length; i++) {
			qBase = set.atQSeq(i);
			sBase = set.atSSeq(i);
			if (qBase != '-')
				qPos += set.biasQStrand();
			if (sBase != '-')
				sPos += set.biasSStrand();
			if (qBase != sBase) {
				if (sBase != '-') {
					set.addSNP(new SNP(qPos, sPos, qBase, sBase));
				} else {
					set.addSNP(new SNP(qPos, set.isSStrand() ? sPos + 1 : sPos,
							qBase, sBase));
				}
			}
		}
		set.emptyQuerySubjectSeq();
	}
}
