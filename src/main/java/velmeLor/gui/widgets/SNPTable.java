/*
 * JTable for SNP rows that gives each column a shared multi-line header renderer. It turns
 * auto-resize off so each column keeps its own width. autoResizeColumns sets each column's width
 * from its widest rendered cell, found by rendering every row of that column.
 */
package velmeLor.gui.widgets;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class SNPTable extends JTable {
	private static final long serialVersionUID = -2198813619847389115L;
	public static final int MINIMUM_WIDTH = 50;
	
	public SNPTable(TableModel dm) {
		super(dm);
		
		// Only columns that exist when this runs get the multi-line header; columns added later
		// keep the default one.
		setMultiLineHeader();
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	public void setMultiLineHeader() {
		MultiLineHeaderRenderer2 headerRenderer = new MultiLineHeaderRenderer2();
        
        TableColumnModel columnModel = getColumnModel(); 
        Enumeration<TableColumn> en = columnModel.getColumns(); 
        
        while (en.hasMoreElements()) { 
            TableColumn column = en.nextElement(); 
            column.setHeaderRenderer(headerRenderer); 
        }
	}
	
	public void autoResizeColumns() {
		for(int i = 0;i < getColumnCount();i++) {
			// Adds 10 pixels of padding and then applies the 50-pixel floor. A widest cell of 30
			// gives 40, which is raised to 50; a widest cell of 70 gives 80.
			int width = getPreferredWidthForColumn(i) + 10;
			width = width > MINIMUM_WIDTH ? width : MINIMUM_WIDTH;
			
			getColumnModel().getColumn(i).setPreferredWidth(width);
		}
	}
	
	public int getPreferredWidthForColumn(int columnIndex) {
		return getPreferredWidthForColumn(this, columnIndex);
	}
	
	public static int getPreferredWidthForColumn(JTable table, int column) {
		// The renderer and the values are read by view index, as those JTable calls take it, so a
		// moved column is measured where it shows.
		int width = 0;
		int maxw = 0;
		
		for (int row = 0; row < table.getRowCount(); row++) {
			TableCellRenderer renderer = table.getCellRenderer(row, column);
			Component component = renderer.getTableCellRendererComponent(table, table.getValueAt(row, column), false, false, row, column);
			width = component.getPreferredSize().width;
			
			if(width > maxw)
				maxw = width;
		}
		
		return maxw;
	}
}
