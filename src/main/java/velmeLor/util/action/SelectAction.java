package velmeLor.util.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import velmeLor.util.struct.MyInteger;

/**
 * Stores the index selected in a combo box into the holder, which the dialog reads after closing.
 */
public class SelectAction implements ActionListener {
	private MyInteger index;

	public SelectAction(MyInteger index) {
		this.index = index;
	}

	public void actionPerformed(ActionEvent e) {
		// The event source must be a JComboBox; -1 is stored when nothing is selected.
		index.setValue(((JComboBox) e.getSource()).getSelectedIndex());
	}
}
