/*
 * Shows an OK/Cancel option dialog where the user picks a genome, then one of its ORFs, types
 * begin and end positions and presses the trim button to show that stretch of the ORF's sequence,
 * optionally complemented, in a scrollable pane. The dialog listens to its own widgets. Choosing a
 * genome refills the ORF box, choosing an ORF stores it in selectedORF, and the trim button reads
 * that stored ORF. Number or range errors are shown in message boxes instead of being thrown.
 */
package velmeLor.gui.dialogs;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import velmeLor.Document;
import velmeLor.Size;
import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.JORFComboBox;
import velmeLor.util.Utils;
import velmeLor.util.swing.ArrayListComboBoxModel;

public class TrimSequenceDialog extends JOptionPane implements
		GenericDialog, ActionListener {
	private static final long serialVersionUID = 7978765634723983305L;
	private JComboBox selector1;
	private JORFComboBox selector2;
	private JPanel panel1, panel2;
	private JTextField txtBegin, txtEnd;
	private JButton btnTrim;
	private JCheckBox cbComplement;
	private JTextPane txtSeq;
	/**
	 * Set only from the ORF box's events; trimming does nothing while it is still null.
	 */
	private ORF selectedORF;
	
	public TrimSequenceDialog(Document document) {
		// The genome list is read once, at construction; the ORF box stays empty until a genome is
		// chosen.
		this.selector1 = new JComboBox(new ArrayListComboBoxModel(document.getGenomes()));
		this.selector2 = new JORFComboBox();
		this.panel1 = new JPanel(new GridLayout(2, 2));
		this.panel2 = new JPanel(new GridLayout(1, 1));
		this.txtBegin = new JTextField();
		this.txtEnd = new JTextField();
		this.txtSeq = new JTextPane();
		this.btnTrim = new JButton(UICaption.dialog_button_trim_sequence_trim);
		this.cbComplement = new JCheckBox(UICaption.dialog_checkbox_trim_sequence_complement);
		
		// All three widgets report to this one actionPerformed, which tells them apart by event
		// source.
		selector1.addActionListener(this);
		selector2.addActionListener(this);
		btnTrim.addActionListener(this);
		
		txtBegin.setPreferredSize(Size.dialog_textfield_numeric);
		txtEnd.setPreferredSize(Size.dialog_textfield_numeric);
		txtSeq.setPreferredSize(Size.dialog_textfield_sequence);
		
		panel1.add(new JLabel(UICaption.dialog_label_begin));
		panel1.add(txtBegin);
		panel1.add(new JLabel(UICaption.dialog_label_end));
		panel1.add(txtEnd);
		
		panel2.add(new JScrollPane(txtSeq, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	}

	@Override
	public int showDialog() {
		Object[] options = { UICaption.dialog_option_ok,
				UICaption.dialog_option_cancel };

		// Returns the chosen option's index (0 for OK, 1 for Cancel) or CLOSED_OPTION; nothing
		// here acts on that choice.
		return showOptionDialog(null, new Object[] {
				new JLabel(UICaption.dialog_label_trim_sequence_which_genome),
				selector1,
				new JLabel(UICaption.dialog_label_trim_sequence_which_orf),
				selector2,
				panel1,
				btnTrim,
				cbComplement,
				new JLabel(UICaption.dialog_label_trim_sequence_sequence),
				panel2
		},
				UICaption.dialog_caption_trim_sequence, OK_CANCEL_OPTION,
				PLAIN_MESSAGE, null, options, options[0]);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		Object obj = ae.getSource();
		
		if(obj.equals(selector1)) {
			Genome rg = (Genome) selector1.getSelectedItem();
			// The ORF box is refilled only when a different genome object is chosen, so picking
			// the same genome again keeps its list.
			if(selector2.getReferenceGenome() == null || selector2.getReferenceGenome() != rg)
				selector2.setReferenceGenomeAndAddORF(rg);
		} else if(obj.equals(selector2)) {
			selectedORF = (ORF) selector2.getSelectedItem();
		} else if(obj.equals(btnTrim)) {
			if(selectedORF == null)
				return;
			
			try {
				// If parsing throws NumberFormatException, the handler below runs and the sequence
				// pane keeps its old text.
				int begin = Utils.toIntegar(txtBegin.getText());
				int end = Utils.toIntegar(txtEnd.getText());
				
				// complementSequence takes its end exclusive, so end + 1 gives the complement the
				// same bases, begin to end, as the plain path.
				if(cbComplement.isSelected())
					txtSeq.setText(selectedORF.getSequence().complementSequence(begin, end + 1));
				else
					txtSeq.setText(selectedORF.getSequence().subString(begin, end));
			} catch (NumberFormatException ex) {
				JOptionPane.showMessageDialog(null, UICaption.dialog_exception_parse_int_number_format, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			} catch (IndexOutOfBoundsException ex) {
				// The ORF's length is appended so the user can see the valid range of positions.
				JOptionPane.showMessageDialog(null, UICaption.dialog_exception_subsequence_index_out_of_bounds
						+ UICaption.dialog_label_sequence_length + selectedORF.getLength(), UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
