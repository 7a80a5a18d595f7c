/*
 * Checked exception for parse failures, with an optional message.
 */
package velmeLor.blast;

public class BlastParserException extends Exception
{
	private static final long serialVersionUID = 9165518094024279473L;

	public BlastParserException()
	{
		super();
	}

	public BlastParserException(String s)
	{
		super(s);
	}
}
