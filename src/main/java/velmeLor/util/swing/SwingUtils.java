/*
 * Centers a window on the screen by placing it relative to no component.
 */
package velmeLor.util.swing;

import java.awt.Window;

public final class SwingUtils {
	public static void centerScreen(Window window) {
		window.setLocationRelativeTo(null);
	}
}
