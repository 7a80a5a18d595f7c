package velmeLor.blat;

/**
 * an exception thrown when parsing blat output
 * 
 */
public class BlatParserException extends Exception {
	private static final long serialVersionUID = -843118780751979950L;

	public BlatParserException() {
		super();
	}

	/**
	 * The message is shown as-is in BlatParser's error dialog.
	 */
	public BlatParserException(String message) {
		super(message);
	}
}
