/*
 * Left-aligned table cell renderer that shows a cell holding an ORF as that ORF's name; only ORF
 * values are given text here.
 */
package velmeLor.gui.widgets;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import velmeLor.genome.ORF;

public class ORFCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1796021674252368540L;

	public ORFCellRenderer() {
		super();
		
		setHorizontalAlignment(SwingConstants.LEFT);
	}
	
	@Override
	protected void setValue(Object value) {
		if(value instanceof ORF) {
			super.setValue(((ORF) value).getName());
		}
	}
}
