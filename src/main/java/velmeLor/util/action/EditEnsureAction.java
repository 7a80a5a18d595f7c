package velmeLor.util.action;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import velmeLor.gui.UICaption;
import velmeLor.util.Utils;

/**
 * Rejects document text that matches an existing genome name, shows an error, and appends "2" to
 * the text.
 */
public class EditEnsureAction extends EditAction {
	private String[] genomeNames;
	private JTextField edit;
	private String currentText;
	public static final String editCollisionModifier = "2";

	public EditEnsureAction(final StringBuffer buf, final String[] genomeNames) {
		super(buf);
		this.genomeNames = genomeNames;
	}

	public EditEnsureAction(final StringBuffer buf, final String[] genomeNames, final JTextField edit) {
		super(buf);
		this.genomeNames = genomeNames;
		this.edit = edit;
	}

	public void changedUpdate(final DocumentEvent e) {
		// A rejected edit leaves the buffer unchanged.
		if(!verifyEdit(e.getDocument())) {
			// The document cannot be changed while its own listener is running, so the rename is
			// queued for later.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					rename(e.getDocument());
				}
			});
			return;
		}
		super.changedUpdate(e);
	}
	public void insertUpdate(final DocumentEvent e) {
		if(!verifyEdit(e.getDocument())) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					rename(e.getDocument());
				}
			});
			return;
		}
		super.insertUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		if(!verifyEdit(e.getDocument())) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					rename(e.getDocument());
				}
			});
			return;
		}
		super.removeUpdate(e);
	}

	/**
	 * Replaces the document's text, as the text field's setText does, so the rename needs no field.
	 */
	private void rename(final Document doc) {
		// The text is taken first, as the removal runs this listener again and resets currentText.
		final String text = currentText + editCollisionModifier;
		try {
			doc.remove(0, doc.getLength());
			doc.insertString(0, text, null);
		} catch(final BadLocationException e) { }
	}

	/**
	 * Stores the current text for the queued rename; a text read failure also counts as a
	 * rejection, which then renames with the last stored text.
	 */
	private boolean verifyEdit(final Document doc) {
		try {
			currentText = doc.getText(0, doc.getLength());
			if(Utils.isInArray(currentText, genomeNames)) {
				JOptionPane.showMessageDialog(null,
					UICaption.dialog_error_orfloader_genome_name_collided,
					UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
				return false;
			}
			return true;
		} catch(final BadLocationException e) {
			return false;
		}
	}
}
