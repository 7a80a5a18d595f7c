package velmeLor.util.swing;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * A combo box model over a list; the list itself is read, not a copy.
 */
public class ArrayListComboBoxModel extends AbstractListModel implements ComboBoxModel {
	private static final long serialVersionUID = -3271862196271707347L;
	private ArrayList list;
	private Object selected;

	public ArrayListComboBoxModel(ArrayList list) {
		// Items added to the list later are shown, but no list event is fired for them.
		this.list = list;
	}

	public Object getSelectedItem() {
		return selected;
	}

	public void setSelectedItem(Object item) {
		selected = item;
		// An index range of -1 to -1 reports a change of selection, not of the list.
		fireContentsChanged(this, -1, -1);
	}

	public int getSize() {
		return list.size();
	}

	public Object getElementAt(int index) {
		return list.get(index);
	}
}
