/*
 * Edits the file system paths the program uses: the blastall and formatdb executables and a
 * temporary directory. Each text field starts from its Parameter value and copies its text into a
 * matching StringBuffer through an EditAction listener. save, called by OptionSheet, writes the
 * buffers back to Parameter.
 */
package velmeLor.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import velmeLor.Parameter;
import velmeLor.gui.UICaption;
import velmeLor.util.action.BrowseAction;
import velmeLor.util.action.BrowseEnsureAction;
import velmeLor.util.action.EditAction;

class PathTab extends JPanel implements ApplyTab {
	private static final long serialVersionUID = -2157020670356439686L;
	private JTextField txtPath1;
	private JTextField txtPath2;
	private JTextField txtPath3;
	private JButton btnBrowse1;
	private JButton btnBrowse2;
	private JButton btnBrowse3;
	private StringBuffer blast_path;
	private StringBuffer formatdb_path;
	private StringBuffer temp_path = new StringBuffer(
			Parameter.temp_path);

	public PathTab() {
		super(new GridLayout(9, 1));

		// The buffers start from the same values as the fields, so a save with no edits writes the
		// existing paths back unchanged.
		this.blast_path = new StringBuffer(Parameter.path_program_blastall);
		this.formatdb_path = new StringBuffer(Parameter.path_program_formatdb);
		this.txtPath1 = new JTextField(Parameter.path_program_blastall);
		this.txtPath2 = new JTextField(Parameter.path_program_formatdb);
		this.txtPath3 = new JTextField(
				Parameter.temp_path);

		this.btnBrowse1 = new JButton(UICaption.dialog_caption_browse);
		this.btnBrowse2 = new JButton(UICaption.dialog_caption_browse);
		this.btnBrowse3 = new JButton(UICaption.dialog_caption_browse);

		this.btnBrowse1
				.addActionListener(new BrowseEnsureAction(this.txtPath1,

				"blastall"));
		this.btnBrowse2
				.addActionListener(new BrowseEnsureAction(this.txtPath2,

				"formatdb"));
		// Unlike the two buttons above, this one uses a plain BrowseAction with a boolean flag
		// rather than a BrowseEnsureAction with a program name.
		this.btnBrowse3.addActionListener(new BrowseAction(this.txtPath3, true));

		this.txtPath1.getDocument().addDocumentListener(
				new EditAction(this.blast_path));
		this.txtPath2.getDocument().addDocumentListener(
				new EditAction(this.formatdb_path));
		this.txtPath3.getDocument().addDocumentListener(
				new EditAction(this.temp_path));

		JPanel panel1 = new JPanel(new BorderLayout());
		JPanel panel2 = new JPanel(new BorderLayout());
		JPanel panel3 = new JPanel(new BorderLayout());

		panel1.add(this.txtPath1, BorderLayout.CENTER);
		panel1.add(this.btnBrowse1, BorderLayout.EAST);

		panel2.add(this.txtPath2, BorderLayout.CENTER);
		panel2.add(this.btnBrowse2, BorderLayout.EAST);

		panel3.add(this.txtPath3, BorderLayout.CENTER);
		panel3.add(this.btnBrowse3, BorderLayout.EAST);

		add(new JLabel(UICaption.dialog_label_run_blast_path_blastall));
		add(panel1);
		add(new JLabel(UICaption.dialog_label_run_blast_path_formatdb));
		add(panel2);

		add(new JLabel(UICaption.dialog_label_temp_path));
		add(panel3);
	}

	public void save() {
		// An empty temp field leaves Parameter.temp_path as it was. The two program paths are
		// written even when empty.
		if (this.temp_path.length() > 0) {
			// the temp path is stored with a trailing separator
			if (this.temp_path.charAt(this.temp_path.length() - 1) != File.separatorChar) {
				// Appending to the buffer itself means a second save finds the separator and adds
				// nothing. For example, on a Unix system /tmp becomes /tmp/ on the first save and
				// stays /tmp/ afterwards.
				this.temp_path.append(File.separatorChar);
			}
			Parameter.temp_path = this.temp_path.toString();
		}
		Parameter.path_program_blastall = this.blast_path.toString();
		Parameter.path_program_formatdb = this.formatdb_path.toString();
	}
}
