/*
 * Keeps a caller-supplied StringBuffer equal to a Swing document's full text, copying it through
 * changeEdit after every insert, removal or attribute change.
 */
package velmeLor.util.action;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class EditAction implements DocumentListener {
    protected StringBuffer buffer;

	public EditAction(final StringBuffer buf) {
	    this.buffer = buf;
    }

	public void changedUpdate(final DocumentEvent e) {
	    changeEdit(e.getDocument());
    }

	public void insertUpdate(final DocumentEvent e) {
	    changeEdit(e.getDocument());
    }

	public void removeUpdate(DocumentEvent e) {
	    changeEdit(e.getDocument());
    }

	protected void changeEdit(final Document doc) {
		try {
			String text = doc.getText(0,doc.getLength());
			// Cleared and refilled in place so holders of the same buffer see the new text; if
			// getText fails, the buffer keeps its old contents.
			buffer.delete(0,buffer.length());
			buffer.append(text);
		} catch(final BadLocationException e) { }
	}
}
