/*
 * Reads a tab-separated BLAT file line by line, turns each line into a BlatSet and keeps those
 * that pass a BlatFilter built from Parameter.blat_filter. On any read or parse failure it shows
 * an error dialog and returns false. Sets added before the failure stay in the list.
 */
package velmeLor.blat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import velmeLor.AlignmentParser;
import velmeLor.Parameter;
import velmeLor.gui.UICaption;

public class BlatParser implements AlignmentParser {
	private ArrayList<BlatSet> blatList;

	public BlatParser() {
		blatList = new ArrayList<BlatSet>();
	}

	@Override
	public boolean parse(String path) {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(path))))) {
			BlatSet set;
			String line;
			BlatFilter filter = new BlatFilter(Parameter.blat_filter);
			while ((line = br.readLine()) != null) {
				// A line with fewer than 21 tab fields, or a non-number in a numeric field, aborts
				// the whole file, not just that line.
				set = new BlatSet(line);
				if (filter.test(set)) {
					blatList.add(set);
				}
			}
			br.close();
			return true;
		} catch (FileNotFoundException e) {
			JOptionPane.showMessageDialog(null,
					UICaption.dialog_exception_file_not_found,
					UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			return false;
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null,
					UICaption.dialog_exception_file_io,
					UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			return false;
		} catch (NumberFormatException e) {
			JOptionPane
					.showMessageDialog(
							null,
							UICaption.dialog_exception_parse_int_number_format,
							UICaption.dialog_caption_error,
							JOptionPane.ERROR_MESSAGE);
			return false;
		} catch (BlatParserException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(),
					UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
}
