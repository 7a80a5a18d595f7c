/*
 * Gathers the settings for one BLAST run: query and subject genomes, program, scoring matrix,
 * thresholds text and a filters switch. Genome choices reach getId1, getId2 and getIds through
 * SelectAction listeners holding two MyInteger counters. The matrix, thresholds and filters
 * getters read their widgets directly when called. The thresholds field and matrix start from
 * Parameter, but nothing here writes back to Parameter, and the thresholds text is validated only
 * when checkThresholdsFormat is called.
 */
package velmeLor.gui.dialogs;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import velmeLor.Parameter;
import velmeLor.Size;
import velmeLor.blast.BlastExecutor;
import velmeLor.gui.UICaption;
import velmeLor.util.action.SelectAction;
import velmeLor.util.struct.MyInteger;

/**
 * @class RunBlastDialog, a dialog for choosing two genomes as the query and the
 *        subject, having option for blast threshold, matrix and filters.
 */

public class RunBlastDialog extends JOptionPane implements GenericDialog {
	private static final long serialVersionUID = -7497324116818319281L;
	private JComboBox selector1;
	private JComboBox selector2;
	private JComboBox selector3;
	private JComboBox selector4;
	private MyInteger id1 = new MyInteger(0);
	private MyInteger id2 = new MyInteger(1);
	private JTextField txtThresholds;
	private JCheckBox cbFilters;

	public RunBlastDialog(String[] genomeNames) {
		this.selector1 = new JComboBox(genomeNames);
		this.selector2 = new JComboBox(genomeNames);
		this.selector3 = new JComboBox(new Object[] { "BLASTN" });
		this.selector4 = new JComboBox(BlastExecutor.MATRICES);
		this.txtThresholds = new JTextField(Parameter.blast_run_thresholds);
		this.cbFilters = new JCheckBox(UICaption.dialog_label_run_blast_filters);

		this.txtThresholds
				.setToolTipText(UICaption.tooltip_label_run_blast_thresholds);
		this.cbFilters
				.setToolTipText(UICaption.tooltip_label_run_blast_filters);

		// Indexes 0 and 1 match the starting counter values, so genomeNames must hold at least two
		// names.
		this.selector1.setSelectedIndex(this.id1.intValue());
		this.selector2.setSelectedIndex(this.id2.intValue());

		this.selector4.setSelectedItem(Parameter.blast_run_matrix);

		this.selector1.setPreferredSize(Size.dialog_combobox_selector);
		this.selector2.setPreferredSize(Size.dialog_combobox_selector);
		this.selector3.setPreferredSize(Size.dialog_combobox_selector);
		this.selector4.setPreferredSize(Size.dialog_combobox_selector);

		this.selector1.addActionListener(new SelectAction(this.id1));
		this.selector2.addActionListener(new SelectAction(this.id2));
	}

	public int showDialog() {
		// The thresholds label and field share one row, which is built fresh on each call.
		JPanel panel = new JPanel(new GridLayout(1, 2));
		panel.add(new JLabel(UICaption.dialog_label_run_blast_thresholds));
		panel.add(this.txtThresholds);
		Object[] options = { UICaption.dialog_option_ok,
				UICaption.dialog_option_cancel };
		return showOptionDialog(
				null,
				new Object[] {
						new JLabel(
								UICaption.dialog_label_querysubjectselect_query),
						this.selector1,
						new JLabel(
								UICaption.dialog_label_querysubjectselect_subject),
						this.selector2,

						new JLabel(UICaption.dialog_label_run_blast_program),
						this.selector3,

						new JLabel(UICaption.dialog_label_run_blast_matrix),
						this.selector4,

						panel, this.cbFilters },

				UICaption.dialog_caption_run_blast,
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

	public String getMatrix() {
		return (String) this.selector4.getSelectedItem();
	}

	/**
	 * Returns the field text as typed; the format check is separate, in checkThresholdsFormat.
	 */
	public String getThresholds() {
		return this.txtThresholds.getText();
	}

	public boolean hasFilters() {
		return this.cbFilters.isSelected();
	}

	/**
	 * Validates the current field text with the same BlastExecutor check that the alignment
	 * settings tab applies before storing thresholds.
	 */
	public boolean checkThresholdsFormat() {
		return BlastExecutor.checkThresholdsFormat(this.txtThresholds.getText());
	}
}
