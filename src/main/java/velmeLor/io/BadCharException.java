/*
 * Checked exception whose message ORFFile.readFile shows as it stands in an error dialog.
 */
package velmeLor.io;

public class BadCharException extends Exception {
	private static final long serialVersionUID = -6893352165675167613L;

	public BadCharException() { }
	public BadCharException(String s) { super(s); }
}
