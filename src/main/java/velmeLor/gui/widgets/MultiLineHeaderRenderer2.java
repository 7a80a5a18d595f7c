package velmeLor.gui.widgets;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer that shows each "\n" of a column caption as a line break.
 */
public class MultiLineHeaderRenderer2 extends JLabel implements TableCellRenderer {
	/**
	 * Serialization id, kept so saved instances stay compatible.
	 */
	private static final long serialVersionUID = -6478938787346733232L;

	public MultiLineHeaderRenderer2() {
		setHorizontalAlignment(SwingConstants.CENTER);
		// A JLabel is transparent by default, so without this the background set for each cell
		// would never be painted.
		setOpaque(true);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Font and colours are copied from the table's header on every call, so a restyled header
		// shows in every column.
		setFont(table.getTableHeader().getFont());
		setForeground(table.getTableHeader().getForeground());
		setBackground(table.getTableHeader().getBackground());
		// A null value gives an empty cell rather than failing.
		String text = value == null ? "" : value.toString();
		// spaces don't break, so a narrow column keeps the lines the caption gives
		setText("<html><center>" + text.replace(" ", "&nbsp;").replace("\n", "<br>") + "</center></html>");
		return this;
	}
}
