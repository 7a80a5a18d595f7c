/*
 * Holds three upper-cased nucleotide characters, translates them through CodonTable and builds
 * their reverse complement, which toEquivalent shows next to the original.
 */
package velmeLor.genome;

import java.util.Arrays;

import velmeLor.blast.util.CodonTable;

/**
 * codon, composed of 3 nucleotides
 * 
 */
public class Codon {
	char[] triplet;

	public Codon() {
		triplet = new char[3];
	}

	public Codon(String tri) {
		this();
		setTriplet(tri);
	}

	public String getTriplet() {
		return new String(triplet);
	}

	/**
	 * Uses only the first three characters; a shorter string throws
	 * StringIndexOutOfBoundsException.
	 */
	public void setTriplet(String tri) {
		for (byte i = 0; i != 3; i++) {
			triplet[i] = Character.toUpperCase(tri.charAt(i));
		}
	}

	public char translate() {
		return CodonTable.translate(this);
	}

	@Override
	public String toString() {
		return getTriplet();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Codon other = (Codon) obj;
		if (!Arrays.equals(triplet, other.triplet))
			return false;
		return true;
	}

	public Codon getComplement() {
		return getComplement(this);
	}

	public String toEquivalent() {
		return toEquivalent(this);
	}

	public String toEquivalent(boolean isComplement) {
		return isComplement ? toEquivalent() : toString();
	}

	/**
	 * Complements base i into slot 2 - i, so the order is reversed as well as complemented.
	 */
	public static Codon getComplement(Codon codon) {
		Codon newCodon = new Codon();
		for (byte i = 0; i != 3; i++) {
			newCodon.triplet[2 - i] = Sequence
					.complementNucleotide(codon.triplet[i]);
		}
		return newCodon;
	}

	public static String toEquivalent(Codon codon) {
		// Gives the reverse complement followed by the original codon in parentheses.
		return getComplement(codon) + " (" + codon.toString() + ')';
	}
}
