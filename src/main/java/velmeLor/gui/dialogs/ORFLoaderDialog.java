/*
 * Collects what is needed to load ORFs for a genome: a genome label, a positions file (txt or csv)
 * and a FASTA file of nucleotide sequences. The no-argument constructor builds the three rows of
 * fields and browse buttons. It also links each path field to its own StringBuffer through an
 * EditAction listener. The getters read those buffers after showDialog returns 0 for OK. The label
 * is tracked only when the genomeNames constructor is used.
 */
package velmeLor.gui.dialogs;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import velmeLor.Size;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.MyFileFilter;
import velmeLor.util.action.BrowseAction;
import velmeLor.util.action.EditAction;
import velmeLor.util.action.EditEnsureAction;

/**
 * @class ORFLoaderDialog, a dialog for the ORF loader panel. It includes label
 *        text field, two text field, two browse buttons for orf positions and
 *        nucleotide sequences, respectively.
 */

public class ORFLoaderDialog extends JOptionPane implements GenericDialog {

	private static final long serialVersionUID = -586886513046933069L;

	private JPanel panel1;
	private JPanel panel2;
	private JPanel panel3;
	private JTextField txtLabel;
	private JTextField txtPath1;
	private JTextField txtPath2;
	private JButton btnBrowse1;
	private JButton btnBrowse2;
	private StringBuffer path1;
	private StringBuffer path2;
	/**
	 * This buffer is filled only through the EditEnsureAction added by the genomeNames
	 * constructor. With the no-argument constructor nothing is attached to the label field, so
	 * getName returns an empty string.
	 */
	private StringBuffer name = new StringBuffer();

	public ORFLoaderDialog() {
		this.path1 = new StringBuffer();
		this.path2 = new StringBuffer();
		this.panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.panel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.txtLabel = new JTextField();
		this.txtPath1 = new JTextField();
		this.txtPath2 = new JTextField();
		this.btnBrowse1 = new JButton(UICaption.dialog_caption_browse);
		this.btnBrowse2 = new JButton(UICaption.dialog_caption_browse);

		this.txtLabel.setPreferredSize(Size.dialog_textfield_label);
		this.txtPath1.setPreferredSize(Size.dialog_textfield_path);
		this.txtPath2.setPreferredSize(Size.dialog_textfield_path);
		this.btnBrowse1.setPreferredSize(Size.dialog_button_browse);
		this.btnBrowse2.setPreferredSize(Size.dialog_button_browse);

		// The positions browse offers two filters, txt and csv, while the sequence browse below
		// offers fas and fasta.
		this.btnBrowse1.addActionListener(new BrowseAction(this.txtPath1,

		new MyFileFilter[] { new MyFileFilter(new String[] { "txt" },
				UICaption.dialog_filter_file_tabbed), new MyFileFilter(
				new String[] { "csv" }, UICaption.dialog_filter_file_csv) }));
		this.btnBrowse2.addActionListener(new BrowseAction(this.txtPath2,

		new MyFileFilter[] { new MyFileFilter(new String[] { "fas", "fasta" },
				UICaption.dialog_filter_file_fasta) }));

		this.txtPath1.getDocument().addDocumentListener(
				new EditAction(this.path1));
		this.txtPath2.getDocument().addDocumentListener(
				new EditAction(this.path2));

		this.panel1.add(this.txtLabel);
		this.panel2.add(this.txtPath1);
		this.panel2.add(this.btnBrowse1);
		this.panel3.add(this.txtPath2);
		this.panel3.add(this.btnBrowse2);
	}

	public ORFLoaderDialog(String[] genomeNames) {
		// Runs the full setup first so that txtLabel exists before the extra listener is attached.
		// That listener receives genomeNames together with the name buffer and the label field.
		this();
		this.txtLabel.getDocument().addDocumentListener(
				new EditEnsureAction(this.name, genomeNames, this.txtLabel));
	}

	public int showDialog() {
		Object[] options = { UICaption.dialog_option_ok,
				UICaption.dialog_option_cancel };
		// Lays out caption and row pairs from top to bottom. Returns 0 for OK, 1 for Cancel, or -1
		// when the box is closed.
		return showOptionDialog(
				null,
				new Object[] {

				new JLabel(UICaption.dialog_label_orfloader_genome_name),
						this.panel1,
						new JLabel(UICaption.dialog_label_orfloader_orf_position),
						this.panel2,
						new JLabel(UICaption.dialog_label_orfloader_orf_sequence),
						this.panel3 }, UICaption.dialog_caption_orfloader,
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options,
						options[0]);
	}

	public String getPath1() {
		return this.path1.toString();
	}

	public String getPath2() {
		return this.path2.toString();
	}

	public String getName() {
		return this.name.toString();
	}
}
