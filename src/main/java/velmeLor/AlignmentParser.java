package velmeLor;

/**
 * A reader of an alignment program's output; parse returns false after showing its own error
 * dialog.
 */
public interface AlignmentParser {
	/**
	 * false means the error dialog has already been shown, so callers add none of their own.
	 */
	boolean parse(String path);
}
