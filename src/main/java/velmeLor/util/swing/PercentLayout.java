package velmeLor.util.swing;

/**
 * Lays components side by side (HORIZONTAL) or stacked (VERTICAL), each taking the share of its
 * "NN%" constraint; the work is done by l2fprod's PercentLayout.
 */
public class PercentLayout extends com.l2fprod.common.swing.PercentLayout {
	/**
	 * orientation is HORIZONTAL or VERTICAL; gap is the space left between neighbours.
	 */
	public PercentLayout(int orientation, int gap) {
		super(orientation, gap);
	}
}
