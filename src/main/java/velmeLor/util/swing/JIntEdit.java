/*
 * Keeps the field digits-only by giving it a document that drops any inserted string not made
 * wholly of digits, so letters typed or pasted leave the text as it was.
 */
package velmeLor.util.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field holding a whole number; typed text other than digits is refused.
 */
public class JIntEdit extends JTextField {
	private static final long serialVersionUID = 6052541470722366135L;

	public JIntEdit(int value) {
		super(Integer.toString(value));
	}

	@Override
	protected Document createDefaultModel() {
		return new PlainDocument() {
			private static final long serialVersionUID = -1528815683565322245L;

			@Override
			public void insertString(int offset, String text, AttributeSet a) throws BadLocationException {
				// The whole string must match, so pasting "12a" inserts nothing rather than "12";
				// a minus sign is refused too, and an empty string passes.
				if (text != null && text.matches("\\d*"))
					super.insertString(offset, text, a);
			}
		};
	}
}
