/*
 * Accepts every folder, and any file whose lower-cased name ends in a dot plus one of the given
 * extensions, so a chooser lists only those files under the given description.
 */
package velmeLor.gui.widgets;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Keeps folders and the files whose extension is one of the given ones.
 */
public class MyFileFilter extends FileFilter {
	private String[] extensions;
	private String description;

	public MyFileFilter(String[] extensions, String description) {
		this.extensions = extensions;
		this.description = description;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory())
			return true;
		String name = file.getName().toLowerCase();
		for (String extension : extensions) {
			// Both sides are lowered, so "FAS" matches "q.fas"; a file named just "fas", with no
			// dot, is refused.
			if (name.endsWith("." + extension.toLowerCase()))
				return true;
		}
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
