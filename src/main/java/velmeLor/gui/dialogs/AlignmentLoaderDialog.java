/*
 * Asks for a query genome, a subject genome and an alignment result file in one modal option box.
 * The combo boxes and the path field are not read when the box closes. Instead, each one has a
 * listener holding a shared MyInteger or StringBuffer, and the getters read those holders.
 * showDialog returns 0 for OK, 1 for Cancel and -1 if the box is closed, and the getters are read
 * after it returns.
 */
package velmeLor.gui.dialogs;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import velmeLor.Size;
import velmeLor.gui.UICaption;
import velmeLor.util.action.BrowseAction;
import velmeLor.util.action.EditAction;
import velmeLor.util.action.SelectAction;
import velmeLor.util.struct.MyInteger;

/**
 * @class AlignmentLoaderDialog, a dialog for the alignment result loader panel.
 *        It includes browse button for choosing alignment file(s), selection
 *        combobox for genomes selections.
 */

public class AlignmentLoaderDialog extends JOptionPane implements
		GenericDialog {
	private static final long serialVersionUID = -6597077658956538876L;
	private JComboBox selector1;
	private JComboBox selector2;
	/**
	 * The counters start at 0 and 1 so the two boxes preselect the first and second genomes. This
	 * means genomeNames needs at least two entries, or setSelectedIndex throws
	 * IllegalArgumentException.
	 */
	private MyInteger id1 = new MyInteger(0);
	private MyInteger id2 = new MyInteger(1);
	private JTextField txtPath;
	private JButton btnBrowse;
	/**
	 * Holds the path through the EditAction listener on txtPath's document, and getPath reads this
	 * buffer rather than the text field.
	 */
	private StringBuffer path;

	public AlignmentLoaderDialog(String[] genomeNames) {
		this.selector1 = new JComboBox(genomeNames);
		this.selector2 = new JComboBox(genomeNames);
		this.selector1.setSelectedIndex(this.id1.intValue());
		this.selector2.setSelectedIndex(this.id2.intValue());
		this.selector1.setPreferredSize(Size.dialog_combobox_selector);
		this.selector2.setPreferredSize(Size.dialog_combobox_selector);
		this.selector1.addActionListener(new SelectAction(this.id1));
		this.selector2.addActionListener(new SelectAction(this.id2));
		this.path = new StringBuffer();
		this.txtPath = new JTextField();
		this.btnBrowse = new JButton(UICaption.dialog_caption_browse);
		this.txtPath.setPreferredSize(Size.dialog_textfield_path);
		this.btnBrowse.setPreferredSize(Size.dialog_button_browse);
		this.btnBrowse.addActionListener(new BrowseAction(this.txtPath));
		this.txtPath.getDocument().addDocumentListener(
				new EditAction(this.path));
	}

	public int showDialog() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(this.txtPath);
		panel.add(this.btnBrowse);
		Object[] options = { UICaption.dialog_option_ok,
				UICaption.dialog_option_cancel };
		return showOptionDialog(
				null,
				new Object[] {
						new JLabel(UICaption.dialog_label_querysubjectselect_query),
						this.selector1,
						new JLabel(UICaption.dialog_label_querysubjectselect_subject),
						this.selector2,

						new JLabel(UICaption.dialog_label_alignmentloader_file),
						panel }, UICaption.dialog_caption_alignmentloader,
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options,
						options[0]);
	}

	public String getPath() {
		return this.path.toString();
	}

	public int getId1() {
		return this.id1.intValue();
	}

	public int getId2() {
		return this.id2.intValue();
	}

	/**
	 * Returns a new two-element array with the query index first and the subject index second.
	 */
	public int[] getIds() {
		return new int[] { this.id1.intValue(), this.id2.intValue() };
	}
}
