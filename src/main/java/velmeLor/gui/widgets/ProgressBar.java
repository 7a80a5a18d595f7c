package velmeLor.gui.widgets;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import velmeLor.util.swing.SwingUtils;

/**
 * A small non-modal window with a label and a progress bar, shown while a worker runs.
 */
public class ProgressBar extends JDialog {
	private static final long serialVersionUID = -2361985390372470126L;

	/**
	 * The window is not shown here; the caller shows it and disposes of it. An indeterminate bar
	 * animates without a value.
	 */
	public ProgressBar(String caption, String label, boolean indeterminate) {
		setTitle(caption);

		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(indeterminate);

		JLabel jLabel = new JLabel(label);
		jLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		add(jLabel, BorderLayout.NORTH);
		add(progressBar, BorderLayout.CENTER);
		// Packed before centring, so the centring uses the final size.
		pack();
		SwingUtils.centerScreen(this);
	}
}
