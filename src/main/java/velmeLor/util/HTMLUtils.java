package velmeLor.util;

/**
 * HTML Utilities
 * <p> Title: VelmeLor</p>
 */
public final class HTMLUtils {

	//Different number of &nbsp; HTML character combination
	public static final String HTML_SPACE      = "&nbsp;";
	public static final String HTML_SPACE2      = "&nbsp;&nbsp;";
	public static final String HTML_SPACE3      = "&nbsp;&nbsp;&nbsp;";
	public static final String HTML_SPACE4      = "&nbsp;&nbsp;&nbsp;&nbsp;";
	public static final String HTML_SPACE5      = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	public static final String HTML_SPACE6      = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

	/** It tells to html to add a new line - "htm break"*/
	public static final String HTML_BR  = "<br>";

	/** HTML header and footer of our future the web pages*/
	public static final String HTML_HEADER = "<html><head></head><body><pre>";
	public static final String HTML_FOOTER = "</pre></body></html>";

	/**
	 * Renders a DNA sequence
	 * @param sequence String - sequence to be rendered
	 * @param buffer StringBuffer - for performance reasons
	 */
	public static void renderSequence(String sequence, StringBuffer buffer) {
		// Lines hold 60 characters in six blocks of 10; a 125-character sequence gives lines
		// starting at 1, 61 and 121.
		int length = sequence.length();
		int lineChars =  HTMLSequenceFormatter.LINE_CHARS;
		int segmentChars = HTMLSequenceFormatter.SEGMENT_CHARS;

		int i, j;
		for (i = 0; i < length; i = i + lineChars) {
			// Each line starts with padding, then the 1-based position of its first character,
			// then one space.
			buffer.append(addSpaces(i)).append(i + 1).append(HTML_SPACE);
			// Only the final partial line reaches this branch; it prints blocks of at most 10
			// characters, adds no line break and ends the loop.
			if ( (length - i) < lineChars) {
				for (j = 0; j < (length - i); j = j + segmentChars) {
					// For a last line of 5 characters there is one block running from i + j to
					// length.
					if ( ( (length - i) - j) < segmentChars) {
						buffer.append(renderNucleotides(sequence.substring(i + j,
								i + j + ( (length - i) - j))));
					}
					else {
						buffer.append(renderNucleotides(sequence.substring(i + j,
								i + j + segmentChars)));
					}
					buffer.append(HTML_SPACE);
				}
				break;
			}
			else {
				// A full line takes exactly six whole blocks, so the substrings never run past the
				// end.
				for (j = 0; j < lineChars; j = j + segmentChars) {
					buffer.append(renderNucleotides(sequence.substring(i + j,
							i + j + segmentChars)));
					buffer.append(HTML_SPACE);
				}
				buffer.append(HTML_BR);
			}
		}
	}

	/**
	 * Renders a specific DNA sequence
	 * @param sequence String
	 * @param isWholeDocument boolean - if it should be wrapped with html tags
	 * @return String
	 */
	public static String renderSequence(String sequence, boolean isWholeDocument) {
		StringBuffer buf = new StringBuffer();
		if (isWholeDocument) {
			buf.append(HTMLUtils.HTML_HEADER);
		}
		HTMLUtils.renderSequence(sequence, buf);

		if (isWholeDocument) {
			buf.append(HTMLUtils.HTML_FOOTER);
		}
		return buf.toString();
	}

	/**
	 * Returns the padding of &nbsp; placed before a line's position number
	 * @param num int
	 * @return String
	 */
	public static String addSpaces(int num) {
		// The padding depends on the 0-based offset i, while the printed number is i + 1; at 10000
		// and above the number fills all five columns.
		if (num < 10) {
			return HTML_SPACE4;
		}
		else if (num < 100) {
			return HTML_SPACE3;
		}
		else if (num < 1000) {
			return HTML_SPACE2;
		}
		else if (num < 10000) {
			return HTML_SPACE;
		}
		else {
			return "";
		}
	}

	/** changes all spaces to &#160*/
	public static String replaceSpaces(String text) {
		int i;
		char ch;
		StringBuffer buf = new StringBuffer();
		for(i=0; i<text.length(); i++) {
			if( (ch=text.charAt(i)) ==' ')
				buf.append(HTML_SPACE);
			else
				buf.append(ch);
		}
		return buf.toString();
	}

	/**
	 * Replace every nucleotide with different color
	 * A = Green, C = Blue, G = Orange, T = Red
	 * @param nucleotides String
	 */
	public static String renderNucleotides(String nucleotides) {
		int i;
		char ch;
		StringBuffer buf = new StringBuffer();
		for(i=0; i<nucleotides.length(); i++) {
			ch = nucleotides.charAt(i);
			switch(ch) {
			// A space stays a space by being turned into a non-breaking space.
			case ' ':
				buf.append(HTML_SPACE);
				continue;
			case 'A':case 'a':
				// Lower case input is printed in upper case; characters outside ACGT are printed
				// unchanged in black.
				buf.append("<font color=\"#008000\">").append('A').append("</font>");
				continue;
			case 'C':case 'c':
				buf.append("<font color=\"#0000ff\">").append('C').append("</font>");
				continue;
			case 'G':case 'g':
				buf.append("<font color=\"#ff8c00\">").append('G').append("</font>");
				continue;
			case 'T':case 't':
				buf.append("<font color=\"#ff0000\">").append('T').append("</font>");
				continue;
			default:
				buf.append("<font color=\"#000000\">").append(ch).append("</font>");
				continue;
			}
		}
		return buf.toString();
	}

	public HTMLUtils() {
	}
}
