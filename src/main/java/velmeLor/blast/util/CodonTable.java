package velmeLor.blast.util;

import velmeLor.genome.Codon;

/**
 * The standard genetic code, one letter per amino acid and '*' for a stop.
 */
public class CodonTable {
	private static final String BASES = "TCAG";
	// amino acids of the codons in the order TTT, TTC, TTA, TTG, TCT, ... GGG
	private static final String AMINO_ACIDS = "FFLLSSSSYY**CC*WLLLLPPPPHHQQRRRRIIIMTTTTNNKKSSRRVVVVAAAADDEEGGGG";
	/**
	 * Given for a codon that can't be read, such as one holding a gap or an N.
	 */
	private static final char UNKNOWN = 'X';

	public static char translate(Codon codon) {
		String triplet = codon.getTriplet();
		int index = 0;
		// Each base is a base-4 digit in TCAG order, so ATG gives 2*16 + 0*4 + 3 = 35, which is
		// 'M'.
		for (int i = 0; i < 3; i++) {
			// Matching is case-sensitive, so a lower-case base also gives 'X'.
			int base = BASES.indexOf(triplet.charAt(i));
			if (base == -1)
				return UNKNOWN;
			index = index * 4 + base;
		}
		return AMINO_ACIDS.charAt(index);
	}
}
