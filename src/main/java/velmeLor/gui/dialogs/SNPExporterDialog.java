/*
 * Asks which result table to export and where to write it. The selector lists four table captions
 * in a fixed order, and the chosen index reaches getId through a SelectAction listener holding a
 * MyInteger. The output path reaches getPath through an EditAction listener holding a
 * StringBuffer. Both are read after showDialog returns 0 for OK.
 */
package velmeLor.gui.dialogs;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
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
 * @class SNPExporterDialog, a dialog for a SNPFinder result exporter panel. It
 *        includes a selector for the table to export, a path text field and a
 *        browse button for the output file.
 */

public class SNPExporterDialog extends JOptionPane implements GenericDialog {

	private static final long serialVersionUID = -3749831462126283835L;
	private JComboBox selector;
	private JPanel panel;
	private MyInteger id = new MyInteger(0);
	private JTextField txtPath;
	private JButton btnBrowse;
	private StringBuffer path = new StringBuffer();

	public SNPExporterDialog() {
		this.panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.txtPath = new JTextField();
		this.btnBrowse = new JButton(UICaption.dialog_caption_browse);

		// getId returns the position in this list: 0 is panel_caption_s, 1 panel_caption_ns, 2
		// panel_caption_in_del and 3 panel_caption_snp. Reordering these entries changes which
		// table each index means.
		this.selector = new JComboBox(new Object[] { UICaption.panel_caption_s,
				UICaption.panel_caption_ns, UICaption.panel_caption_in_del,
				UICaption.panel_caption_snp });

		this.selector.addActionListener(new SelectAction(this.id));
		this.selector.setSelectedIndex(this.id.intValue());
		this.txtPath.setPreferredSize(Size.dialog_textfield_path);
		this.btnBrowse.setPreferredSize(Size.dialog_button_browse);
		// SAVE_DIALOG makes the chooser a save dialog, since the chosen file is an output that may
		// not exist yet.
		this.btnBrowse.addActionListener(new BrowseAction(this.txtPath,
				JFileChooser.SAVE_DIALOG));
		this.txtPath.getDocument().addDocumentListener(
				new EditAction(this.path));
		this.panel.add(this.txtPath);
		this.panel.add(this.btnBrowse);
	}

	public int showDialog() {
		Object[] options = { UICaption.dialog_option_ok,
				UICaption.dialog_option_cancel };
		return showOptionDialog(
				null,
				new Object[] {

				new JLabel(
						UICaption.dialog_label_snpexporter_which_table),
						this.selector,
						new JLabel(UICaption.dialog_label_snpexporter_file),
						this.panel }, UICaption.dialog_caption_snpexporter,
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options,
						options[0]);
	}

	public String getPath() {
		return this.path.toString();
	}

	public int getId() {
		return this.id.intValue();
	}
}
