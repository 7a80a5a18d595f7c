/*
 * Common showDialog call for dialogs that return the chosen button index.
 */
package velmeLor.gui.dialogs;

public interface GenericDialog {
	public int showDialog();
}
