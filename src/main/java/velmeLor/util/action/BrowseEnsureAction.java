package velmeLor.util.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import velmeLor.Parameter;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.MyFileChooser;

/**
 * Opens a file chooser like BrowseAction, but takes the chosen file only when it is the named
 * program ("blastall" or "formatdb"); otherwise it asks for that program and leaves the field as
 * it was.
 */
public class BrowseEnsureAction implements ActionListener {
	private JTextField txtField;
	private String programName;

	public BrowseEnsureAction(JTextField txtField, String programName) {
		this.txtField = txtField;
		this.programName = programName;
	}

	public void actionPerformed(ActionEvent e) {
		// Starts in the last remembered folder; this action does not change it. Cancel leaves the
		// field as it was.
		MyFileChooser chooser = new MyFileChooser(Parameter.path_previous_dir);
		if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION)
			return;
		String name = chooser.getSelectedFile().getName();
		// The name must equal the program name exactly, case included, with or without ".exe";
		// nothing else about the file is checked.
		if (name.equals(programName) || name.equals(programName + ".exe")) {
			txtField.setText(chooser.getSelectedFile().getAbsolutePath());
		} else {
			// Any programName other than "blastall" gets the formatdb prompt.
			JOptionPane.showMessageDialog(null, programName.equals("blastall")
					? UICaption.dialog_label_prompt_blast_path_blastall
					: UICaption.dialog_label_prompt_blast_path_formatdb,
					UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
		}
	}
}
