/*
 * Asks the user to choose a query genome and a subject genome from the same list of names. Each
 * combo box has a SelectAction listener holding a MyInteger, and getId1, getId2 and getIds read
 * those counters. The counters start at 0 and 1 to match the preselected entries, so at least two
 * names are needed for that preselection.
 */
package velmeLor.gui.dialogs;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import velmeLor.Size;
import velmeLor.gui.UICaption;
import velmeLor.util.action.SelectAction;
import velmeLor.util.struct.MyInteger;

/**
 * @class QuerySubjectSelectDialog, a dialog for choosing two genomes as the
 *        query and the subject of the comparative genomics.
 */

public class QuerySubjectSelectDialog extends JOptionPane implements
		GenericDialog {

	private static final long serialVersionUID = -823500601718058448L;
	private JComboBox selector1;
	private JComboBox selector2;
	private MyInteger id1 = new MyInteger(0);
	private MyInteger id2 = new MyInteger(1);

	public QuerySubjectSelectDialog(String[] genomeNames) {
		this.selector1 = new JComboBox(genomeNames);
		this.selector2 = new JComboBox(genomeNames);
		this.selector1.setSelectedIndex(this.id1.intValue());
		this.selector2.setSelectedIndex(this.id2.intValue());
		this.selector1.setPreferredSize(Size.dialog_combobox_selector);
		this.selector2.setPreferredSize(Size.dialog_combobox_selector);
		this.selector1.addActionListener(new SelectAction(this.id1));
		this.selector2.addActionListener(new SelectAction(this.id2));
	}

	public int showDialog() {
		Object[] options = { UICaption.dialog_option_ok,
				UICaption.dialog_option_cancel };
		// Returns 0 for OK, 1 for Cancel, or -1 when the window is closed without a choice.
		// Nothing here compares the two selections, so the same index may be chosen as both query
		// and subject.
		return showOptionDialog(
				null,
				new Object[] {
						new JLabel(
								UICaption.dialog_label_querysubjectselect_query),
						this.selector1,
						new JLabel(
								UICaption.dialog_label_querysubjectselect_subject),
						this.selector2 },
				UICaption.dialog_caption_querysubjectselect,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
	}

	public int getId1() {
		return this.id1.intValue();
	}

	public int getId2() {
		return this.id2.intValue();
	}

	public int[] getIds() {
		return new int[] { this.id1.intValue(), this.id2.intValue() };
	}
}
