package velmeLor.util.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

import velmeLor.Parameter;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.MyFileChooser;
import velmeLor.gui.widgets.MyFileFilter;

/**
 * Opens a file chooser dialog
 * <p> Title: VelmeLor</p>
 */
public class BrowseAction implements ActionListener {
	private JTextField txtField;
	private MyFileFilter[] filters;
	private boolean isDirectory;
	/**
	 * JFileChooser.SAVE_DIALOG opens a Save dialog; any other value opens an Open dialog.
	 */
	private int operationType = JFileChooser.OPEN_DIALOG;

	/**Constructor with the target text field*/
	public BrowseAction(JTextField txtField) {
		this.txtField = txtField;
		// An empty filter array lets actionPerformed skip adding filters; the filter constructors
		// keep whatever array they are given.
		this.filters = new MyFileFilter[0];

	}

	/**Constructor with the target text field and operation type*/
	public BrowseAction(JTextField txtField, int operationType) {
		this(txtField);
		this.operationType = operationType;
	}
	/**Constructor with the target text field and directory selection flag*/
	public BrowseAction(JTextField txtField, boolean isDirectory) {
		this(txtField);
		this.isDirectory = isDirectory;
	}

	/**
	 * Constructor with file filters
	 * @param txtField JTextField
	 * @param filters MyFileFilter[]
	 */
	public BrowseAction(JTextField txtField, MyFileFilter[] filters) {
		this.txtField = txtField;
		this.filters = filters;
	}

	/**
	 * Constructor with file filters
	 * @param txtField JTextField
	 * @param filters MyFileFilter[]
	 */
	public BrowseAction(JTextField txtField, MyFileFilter[] filters, int operationType) {
		this(txtField, filters);
		this.operationType = operationType;
	}

	public void actionPerformed(ActionEvent e) {
		// Only events whose command equals the browse caption are handled, so the same listener
		// can sit on buttons with other captions and do nothing for them.
		if (e.getActionCommand().equals(UICaption.dialog_caption_browse)) {
			MyFileChooser chooser =
					new MyFileChooser(Parameter.path_previous_dir);
			if (filters.length != 0) {
				//Add file filters
				for (MyFileFilter f: filters) {
				    chooser.addChoosableFileFilter(f);
				}
				//Set the first as default one
				chooser.setFileFilter(filters[0]);
			}
			if (isDirectory == true) {
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			}


			//Open a Save dialog
			if (operationType == JFileChooser.SAVE_DIALOG) {
			    // The dialog has no parent; a chosen path goes into the text field only if one is
			    // set and the dialog was approved.
			    if(chooser.showSaveDialog(null)==JFileChooser.APPROVE_OPTION) {
					if (txtField != null) {
						txtField.setText(chooser.getSelectedFile().
									   getAbsolutePath());
				    }
			    }
			    return;
			}

			//Open an Open dialog
			if(chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
				if (txtField != null) {
					txtField.setText(chooser.getSelectedFile().getAbsolutePath());
				}
			}
		}
	}

	public void setTxtField(JTextField txtField) {
		this.txtField = txtField;
	}
}
