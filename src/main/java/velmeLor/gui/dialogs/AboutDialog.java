package velmeLor.gui.dialogs;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import velmeLor.Main;
import velmeLor.gui.UICaption;
import velmeLor.util.swing.SwingResourceManager;

/**
 * @class AboutDialog, show the dialog with the about image and the program
 *        description.
 */

public class AboutDialog extends JOptionPane {

	/**
	 * Without this, each change to the fields alters the serialized form and breaks reading back
	 * older serialized instances.
	 */
	private static final long serialVersionUID = 5587394354629439712L;

	public AboutDialog() {
	}

	/**
	 * Builds the about picture on the left and the two caption lines on the right, then shows them
	 * in one modal message box.
	 */
	public void showDialog() {
		JPanel allPanel = new JPanel(new BorderLayout());
		allPanel.add(new JLabel(new ImageIcon(SwingResourceManager.getImage(
				Main.class, "images/about.jpg"))), BorderLayout.WEST);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(UICaption.dialog_label_about,
				SwingConstants.CENTER), BorderLayout.NORTH);
		panel.add(new JLabel(UICaption.dialog_label_about2,
				SwingConstants.CENTER), BorderLayout.CENTER);
		allPanel.add(panel, BorderLayout.CENTER);
		// A plain message, so no standard icon competes with the picture; a null parent centers
		// the box on screen.
		showMessageDialog(null, allPanel, UICaption.dialog_caption_about, PLAIN_MESSAGE);
	}
}
