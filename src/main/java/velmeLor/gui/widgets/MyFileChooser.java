package velmeLor.gui.widgets;

import javax.swing.JFileChooser;

/**
 * A file chooser opening in the given folder.
 */
public class MyFileChooser extends JFileChooser {
	private static final long serialVersionUID = 2496513394407455536L;

	/**
	 * Opens in the given folder; a null dir opens the user's default folder, as JFileChooser does.
	 */
	public MyFileChooser(String dir) {
		super(dir);
	}
}
