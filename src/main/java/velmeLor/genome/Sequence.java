package velmeLor.genome;

/**
 * A named nucleotide sequence. Positions count from 1.
 */
public class Sequence {
	private String name;
	private String sequence;

	public Sequence(String name, String sequence) {
		this.name = name;
		this.sequence = sequence;
	}

	public String getName() {
		return name;
	}

	public String getSequence() {
		return sequence;
	}

	/**
	 * The bases from begin to end, both included. A range outside the sequence throws
	 * IndexOutOfBoundsException.
	 */
	public String subString(int begin, int end) {
		// Position 1 is index 0, so subString(2, 4) of "ACGT" is "CGT".
		return sequence.substring(begin - 1, end);
	}

	/**
	 * The reverse complement of the bases from begin up to but not including end.
	 */
	public String complementSequence(int begin, int end) {
		// Unlike subString, end is excluded: complementSequence(1, 4) of "ACGT" takes "ACG" and
		// gives "CGT".
		String sub = sequence.substring(begin - 1, end - 1);
		StringBuffer buf = new StringBuffer(sub.length());
		for (int i = sub.length() - 1; i >= 0; i--)
			buf.append(complementNucleotide(sub.charAt(i)));
		return buf.toString();
	}

	/**
	 * A pairs with T and C with G, in either case; any other character stays as it is.
	 */
	public static char complementNucleotide(char nucleotide) {
		switch (nucleotide) {
		case 'A': return 'T';
		case 'T': return 'A';
		case 'C': return 'G';
		case 'G': return 'C';
		case 'a': return 't';
		case 't': return 'a';
		case 'c': return 'g';
		case 'g': return 'c';
		default: return nucleotide;
		}
	}

	private int count(char nucleotide) {
		int count = 0;
		for (int i = 0; i < sequence.length(); i++) {
			// Case-insensitive, so the argument must be upper case.
			if (Character.toUpperCase(sequence.charAt(i)) == nucleotide)
				count++;
		}
		return count;
	}

	/**
	 * The count of each nucleotide, as "A: 15, C: 12, G: 18, T: 15".
	 */
	public String getSummary() {
		return "A: " + count('A') + ", C: " + count('C') + ", G: " + count('G') + ", T: " + count('T');
	}

	public double gcContent() {
		// An empty sequence gives NaN, since a double division by 0 doesn't throw.
		return (double) (count('G') + count('C')) / sequence.length();
	}

	/**
	 * (G-C)/(G+C)
	 */
	public double gcSkew() {
		// NaN when the sequence holds no G or C.
		return (double) (count('G') - count('C')) / (count('G') + count('C'));
	}

	public double agContent() {
		return (double) (count('A') + count('G')) / sequence.length();
	}

	/**
	 * (A-G)/(A+G)
	 */
	public double agSkew() {
		// NaN when the sequence holds no A or G.
		return (double) (count('A') - count('G')) / (count('A') + count('G'));
	}
}
