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
			// The text field cannot be changed while its own listener is running, so setText is
			// queued for later; the field must have been given in the constructor, or this fails.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					edit.setText(currentText + editCollisionModifier);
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
					edit.setText(currentText + editCollisionModifier);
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
					edit.setText(currentText + editCollisionModifier);
				}
			});
			return;
		}
		super.removeUpdate(e);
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
