/*
 * Builds the alignment tab of the option sheet: a matrix selector, a thresholds field and two
 * integer filter fields, each filled from the current Parameter values when the tab is created.
 * Nothing reaches Parameter while the user edits. OptionSheet calls save, which copies the widgets
 * back into Parameter and checks the thresholds text with BlastExecutor before accepting it.
 */
package velmeLor.gui.dialogs;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import velmeLor.Parameter;
import velmeLor.blast.BlastExecutor;
import velmeLor.gui.UICaption;
import velmeLor.util.Utils;
import velmeLor.util.swing.JIntEdit;

class AlignTab extends JPanel implements ApplyTab {
	private static final long serialVersionUID = 1501247841605206031L;
	private JComboBox selector1;
	private JTextField txtThresholds = new JTextField(
			Parameter.blast_run_thresholds);
	private JIntEdit txtScore;
	private JIntEdit txtOverlap = new JIntEdit(Parameter.blast_filter_overlap);

	public AlignTab() {
		// Nine equal rows are laid out but only six components are added, so the remaining rows
		// stay empty below them.
		super(new GridLayout(9, 1));

		this.txtScore = new JIntEdit(Parameter.blast_filter_score);
		this.selector1 = new JComboBox(BlastExecutor.MATRICES);

		this.txtThresholds
				.setToolTipText(UICaption.tooltip_label_run_blast_thresholds);
		this.selector1.setSelectedItem(Parameter.blast_run_matrix);

		JPanel panel1 = new JPanel(new GridLayout(1, 2));
		JPanel panel2 = new JPanel(new GridLayout(1, 2));
		JPanel panel3 = new JPanel(new GridLayout(1, 2));
		JPanel panel4 = new JPanel(new GridLayout(1, 2));

		panel1.add(new JLabel(UICaption.dialog_label_run_blast_matrix));
		panel1.add(this.selector1);

		panel2.add(new JLabel(UICaption.dialog_label_run_blast_thresholds));
		panel2.add(this.txtThresholds);

		panel3.add(new JLabel(UICaption.dialog_label_run_blast_filter_overlap));
		panel3.add(this.txtOverlap);

		panel4.add(new JLabel(UICaption.dialog_label_run_blast_filter_score));
		panel4.add(this.txtScore);

		add(new JLabel(UICaption.dialog_label_blast_parameter));

		add(panel1);
		add(panel2);

		add(new JLabel(UICaption.dialog_label_blast_filters));

		add(panel3);
		add(panel4);
	}

	public void save() {
		Parameter.blast_run_matrix = (String) this.selector1.getSelectedItem();

		// A thresholds string that fails the check is not stored: the user gets an error box and
		// the field is reset to the value still held in Parameter. The matrix and the two filter
		// values are saved regardless.
		if (BlastExecutor.checkThresholdsFormat(this.txtThresholds.getText())) {
			Parameter.blast_run_thresholds = this.txtThresholds.getText();
		} else {
			JOptionPane.showMessageDialog(
					null,
					UICaption.dialog_label_blast_runner_format_thresholds,
					UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			this.txtThresholds
					.setText(Parameter.blast_run_thresholds);
		}
		Parameter.blast_filter_overlap = Utils.toIntegar(this.txtOverlap
				.getText());
		Parameter.blast_filter_score = Utils.toIntegar(this.txtScore.getText());
	}
}
