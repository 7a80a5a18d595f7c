package velmeLor.util.swing;

import java.awt.Image;
import java.awt.Toolkit;

public final class SwingResourceManager {
	/**
	 * Loads an image resource that lies beside the class, such as "images/about.jpg".
	 */
	public static Image getImage(Class<?> clazz, String path) {
		// The path resolves against the class's package unless it starts with "/".
		return Toolkit.getDefaultToolkit().getImage(clazz.getResource(path));
	}
}
