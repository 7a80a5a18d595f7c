/*
 * Writes a JTable's model to a tab-separated text file. The first row holds the column names, and
 * each model row follows, with every value followed by a tab. Run on its own thread, it exports
 * the table and path given to the constructor and reports failure or success in a dialog.
 */
package velmeLor.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import velmeLor.gui.UICaption;

public class ExcelExporter implements Runnable {
	private JTable table;
	private String path;
	
	public ExcelExporter() { }
	public ExcelExporter(JTable table, String path) {
		this();
		this.table = table;
		this.path = path;
	}
	public void exportTable(JTable table, String path) throws IOException, FileNotFoundException {
		TableModel model = table.getModel();
		// The writer uses the platform's default charset and replaces any file already at the
		// path.
		PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(path)))));
		// Newlines inside a column name are removed so the header stays on one line: a name with
		// Start and Pos on separate lines is written as StartPos, then a tab.
		for(int i = 0; i < model.getColumnCount(); i++) out.write(model.getColumnName(i).replaceAll("\\n", "") + "\t");
		out.write("\n");
		for(int i = 0; i < model.getRowCount(); i++) {
			for(int j = 0; j < model.getColumnCount(); j++) {
				// A null cell value, as in a table's empty rows, is written as an empty cell.
				Object value = model.getValueAt(i, j);
				out.write((value == null ? "" : value.toString()) + "\t");
			}
			out.write("\n");
		}
		// Closing flushes the buffer, so it has to come before the error check.
		out.close();
		// PrintWriter keeps write errors, such as a full disk, to itself until asked.
		if(out.checkError()) throw new IOException(path);
	}
	public void run() {
		// Returns quietly only when neither a table nor a path was set.
		if(table == null && path == null) return;
		try { exportTable(table, path); }
		catch(FileNotFoundException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_not_found, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return; }
		catch(IOException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return; }
		JOptionPane.showMessageDialog(null, UICaption.dialog_label_save_to_success+path, UICaption.dialog_caption_success, JOptionPane.INFORMATION_MESSAGE);
	}
}
