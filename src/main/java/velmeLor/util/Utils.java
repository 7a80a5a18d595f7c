package velmeLor.util;

import velmeLor.gui.UICaption;
import velmeLor.io.BadCharException;

/**
 * Conversions shared by the parsers and the dialogs.
 */
public final class Utils {

	/**
	 * Reads the numbers the files and dialogs hold: " 101", "52.8" (cut to 52), "\"1,234\"" or
	 * "1,440". Anything else throws NumberFormatException.
	 */
	public static int toIntegar(String number) throws NumberFormatException {
		// Whitespace, quotes and commas go first, so "1,440" gives 1440. The cast cuts toward
		// zero, so "-3.9" gives -3; values beyond the int range stop at the int limits.
		String digits = number.replaceAll("[\\s\",]", "");
		if (!digits.matches("-?\\d+(\\.\\d+)?"))
			throw new NumberFormatException(number);
		return (int) Double.parseDouble(digits);
	}

	/**
	 * "+" is the plus strand and "-" the minus strand.
	 */
	public static boolean toStrand(String strand) throws BadCharException {
		// Surrounding whitespace is ignored; anything but a single "+" or "-" throws.
		if (strand.trim().equals("+"))
			return true;
		if (strand.trim().equals("-"))
			return false;
		throw new BadCharException(UICaption.dialog_exception_strand_bad_char);
	}

	public static String removeSpaceFromBegin(String text) {
		return text.replaceFirst("^\\s+", "");
	}

	public static int[] arraycopy(int[] array) {
		return array.clone();
	}

	public static boolean isInArray(String text, String[] array) {
		for (String s : array) {
			if (s.equals(text))
				return true;
		}
		return false;
	}
}
