/*
 * Lets OptionSheet save each settings tab through one call.
 */
package velmeLor.gui.dialogs;

interface ApplyTab {
	void save();
}
