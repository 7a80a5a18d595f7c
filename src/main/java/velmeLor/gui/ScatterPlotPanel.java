/*
 * Draws a dot plot of SNP positions, with query genome positions on the horizontal axis and
 * subject genome positions on the vertical axis, one coloured square per SNP by type. Document
 * notifications arrive through update, which stores genome sizes, names and four SNP lists. paint
 * picks a shared tick unit, builds unscaled tick positions, scales copies to the panel size (which
 * also sets pixels-per-base ratios), then draws ticks, axes, captions and dots. The inner Tipster
 * uses those ratios to map the mouse back to genome positions for a tooltip, and its popup menu
 * changes dot size and per-type visibility.
 */
package velmeLor.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JWindow;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

import velmeLor.Document;
import velmeLor.blast.util.SNPList;
import velmeLor.genome.Genome;
import velmeLor.genome.SNP;
import velmeLor.util.Utils;

/**
 * The panel for drawing scatter plot.
 */
public class ScatterPlotPanel extends JPanel implements Observer {

	private static final long serialVersionUID = 7769309007033963799L;

	/**
	 * Small dot size. 
	 */
	public static final byte DOTSIZE_SMALL = 1;

	/**
	 * Medium dot size.
	 */
	public static final byte DOTSIZE_MEDIUM = 2;

	/**
	 * Large dot size.
	 */
	public static final byte DOTSIZE_LARGE = 3;

	/**
	 * K unit.
	 */
	public static final int KUNIT = 1000;

	/**
	 * M unit.
	 */
	public static final int MUNIT = 1000000;


	/**
	 * Color of synonymous SNPs.
	 */
	public static final Color SYNONYMOUS = Color.BLUE;

	/**
	 * Color of non-synonymous SNPs.
	 */
	public static final Color NON_SYNONYMOUS = Color.RED;

	/**
	 * Color of InDel (insertion).
	 */
	public static final Color INSERTION = Color.YELLOW;

	/**
	 * Color of InDel (deletion).
	 */
	public static final Color DELETION = Color.GREEN;

	// ********** Instance variables **********

	/**
	 * Offset from left and right edges.
	 */
	private int xOffset;

	/**
	 * Offset from top and bottom edges.
	 */
	private int yOffset;

	/**
	 * Unit for defining coordinates of the X and Y axes.
	 */
	private int unit;

	/**
	 * Zero in either field makes paint and mouseMoved return early.
	 */
	private int x;				// The size of query genome.
	private int y;				// The size of subject genome.

	/**
	 * Screen y grows downward, so x-axis labels sit 15 pixels below the axis at height - yOffset -
	 * coordDown, and y-axis labels sit 15 pixels left of it.
	 */
	private int coordUp;		// Length of the ticks.
	private int coordDown;		// Offset of the tick labels from the axis.
	private int coordBias;		// Bias for placing the tick labels.

	private byte dotSize;		// The size of dot.

	/**
	 * Tick values in bases, multiples of unit starting at 0; paint scales copies, so these arrays
	 * keep the values used for labels.
	 */
	private int[] coords_x;		// The positions of ticks for query genome.
	private int[] coords_y;		// The positions of ticks for subject genome.

	private boolean[] dotShow;	// Whether show dots or not. { [0]: sSNP, [1]: nsSNP, [2]: insertion, [3]: deletion }

	/**
	 * Pixels per base on each axis, set in adjustCoords during paint and read by drawSNP and by
	 * Tipster.mouseMoved for the reverse mapping.
	 */
	private double ratio_x;
	private double ratio_y;

	/**
	 * The drawing helpers draw through this field, so they only make sense while paint is running.
	 */
	private Graphics g;		// Graphics used while painting.

	/**
	 * Panel size captured at the last paint; null before the first paint, which mouseMoved checks.
	 */
	private Dimension plotSize;

	/**
	 * Genome names used for the axis captions and the tooltip text.
	 */
	private String xName;
	private String yName;

	private SNPList sSNPList;	// List of synonymous SNPs.
	private SNPList nsSNPList;	// List of non-synonymous SNPs.
	private SNPList inSNPList;	// List of insertions.
	private SNPList delSNPList;	// List of deletions.

	private Tipster tipster;

	/**
	 * Shows the position under the mouse and the popup menu for the plot settings.
	 */
	class Tipster extends MouseInputAdapter implements ActionListener {

		/**
		 * Offset for showing tool tip.
		 */
		public static final int OFFSET = 2;

		// ********** Instance variables **********

		private JWindow toolTip;
		private JLabel label;

		/**
		 * Genome positions last computed in mouseMoved and shown by toCoord.
		 */
		private int pos_x;
		private int pos_y;

		private JPopupMenu popupMenu;
		private JRadioButtonMenuItem smallItem;
		private JRadioButtonMenuItem mediumItem;
		private JRadioButtonMenuItem largeItem;
		private JCheckBoxMenuItem sItem;
		private JCheckBoxMenuItem nsItem;
		private JCheckBoxMenuItem inItem;
		private JCheckBoxMenuItem delItem;


		// ********** Constructor **********


		public Tipster() {
			toolTip = new JWindow();
			label = new JLabel();

			smallItem = new JRadioButtonMenuItem(UICaption.popup_menuitem_plot_dot_small);
			mediumItem = new JRadioButtonMenuItem(UICaption.popup_menuitem_plot_dot_medium);
			largeItem = new JRadioButtonMenuItem(UICaption.popup_menuitem_plot_dot_large);
			sItem = new JCheckBoxMenuItem(UICaption.popup_menuitem_plot_dot_s);
			nsItem = new JCheckBoxMenuItem(UICaption.popup_menuitem_plot_dot_ns);
			inItem = new JCheckBoxMenuItem(UICaption.popup_menuitem_plot_dot_in);
			delItem = new JCheckBoxMenuItem(UICaption.popup_menuitem_plot_dot_del);

			// The ButtonGroup makes the three size items mutually exclusive; the four type items
			// are independent check boxes.
			ButtonGroup group = new ButtonGroup();
			group.add(smallItem);
			group.add(mediumItem);
			group.add(largeItem);

			popupMenu = new JPopupMenu();
			popupMenu.add(smallItem);
			popupMenu.add(mediumItem);
			popupMenu.add(largeItem);
			popupMenu.addSeparator();
			popupMenu.add(sItem);
			popupMenu.add(nsItem);
			popupMenu.add(inItem);
			popupMenu.add(delItem);

			// One listener serves all seven items; actionPerformed tells them apart by event
			// source.
			smallItem.addActionListener(this);
			mediumItem.addActionListener(this);
			largeItem.addActionListener(this);
			sItem.addActionListener(this);
			nsItem.addActionListener(this);
			inItem.addActionListener(this);
			delItem.addActionListener(this);

			// The label borrows the look-and-feel's tooltip colours and border so the JWindow
			// resembles a standard tooltip.
			label.setHorizontalAlignment(JLabel.CENTER);
			label.setOpaque(true);
			label.setBackground(UIManager.getColor("ToolTip.background"));
			label.setBorder(UIManager.getBorder("ToolTip.border"));

			toolTip.add(label);

			// MouseInputAdapter has no setOpaque, so this call resolves to the enclosing panel.
			setOpaque(true);
		}


		// ********** Event handler methods **********

		@Override
		public void mouseMoved(MouseEvent e) {
			// Before the first paint, or without both genome sizes, there are no valid ratios to
			// invert.
			if(x == 0 || y == 0 || plotSize == null)
				return;

			Point p = e.getPoint();

			// Only points inside the margins are mapped; outside them an already visible tooltip
			// is left unchanged.
			if(p.x < xOffset || p.x > plotSize.width - xOffset)
				return;
			if(p.y < yOffset || p.y > plotSize.height - yOffset)
				return;

			// Inverts adjustDot: subtract the margin and divide by pixels per base, with y
			// measured up from the bottom margin. E.g. ratio_x 0.0002 and p.x 220 give (220 - 20)
			// / 0.0002 = 1000000.
			pos_x = (int) ((p.x - xOffset) / ratio_x);
			pos_y = (int) (((plotSize.height - p.y) - yOffset) / ratio_y);

			showToolTip(p);
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// Only a modifier value exactly equal to META_MASK opens the menu. Texts are re-read
			// from UICaption each time so later changes show, and selections are synced from
			// dotSize and dotShow so the toggles in actionPerformed start from the current state.
			if(e.getModifiers() == Event.META_MASK) {
				smallItem.setText(UICaption.popup_menuitem_plot_dot_small);
				mediumItem.setText(UICaption.popup_menuitem_plot_dot_medium);
				largeItem.setText(UICaption.popup_menuitem_plot_dot_large);
				sItem.setText(UICaption.popup_menuitem_plot_dot_s);
				nsItem.setText(UICaption.popup_menuitem_plot_dot_ns);
				inItem.setText(UICaption.popup_menuitem_plot_dot_in);
				delItem.setText(UICaption.popup_menuitem_plot_dot_del);

				smallItem.setSelected(dotSize == DOTSIZE_SMALL);
				mediumItem.setSelected(dotSize == DOTSIZE_MEDIUM);
				largeItem.setSelected(dotSize == DOTSIZE_LARGE);
				sItem.setSelected(dotShow[0]);
				nsItem.setSelected(dotShow[1]);
				inItem.setSelected(dotShow[2]);
				delItem.setSelected(dotShow[3]);

				popupMenu.show(ScatterPlotPanel.this, e.getX(), e.getY());
			}
			super.mousePressed(e);
		}


		// ********** Other methods **********

		public void showToolTip(Point p) {
			label.setText(toCoord());

			toolTip.pack();
			// Placed OFFSET pixels right of and below the pointer in screen coordinates;
			// getLocationOnScreen needs the panel to be showing.
			toolTip.setLocation(ScatterPlotPanel.this.getLocationOnScreen().x + p.x + OFFSET, ScatterPlotPanel.this.getLocationOnScreen().y + p.y + OFFSET);
			toolTip.setVisible(true);
		}

		private String toCoord() {
			// HTML lets the label show two lines, with non-breaking spaces keeping each name
			// beside its number.
			return new StringBuffer("<html>").append(xName).append("&nbsp;").append(pos_x).append("<br>").append(yName).append("&nbsp;").append(pos_y).append("</html>").toString();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Size items assign a value; type items flip their flag instead of reading isSelected,
			// relying on mousePressed having synced the check marks. Both cases then repaint.
			if(e.getSource() == smallItem) {
				dotSize = DOTSIZE_SMALL;
			} else if(e.getSource() == mediumItem) {
				dotSize = DOTSIZE_MEDIUM;
			} else if(e.getSource() == largeItem) {
				dotSize = DOTSIZE_LARGE;
			} else if(e.getSource() == sItem) {
				dotShow[0] = !dotShow[0];
			} else if(e.getSource() == nsItem) {
				dotShow[1] = !dotShow[1];
			} else if(e.getSource() == inItem) {
				dotShow[2] = !dotShow[2];
			} else if(e.getSource() == delItem) {
				dotShow[3] = !dotShow[3];
			}
			repaint();
		}
	}


	// ********** Constructor **********


	public ScatterPlotPanel() {
		setBackground(Color.WHITE);
		setOpaque(true);

		// 20-pixel margins on every side; ticks, labels and captions are drawn inside them.
		xOffset = 20;
		yOffset = 20;

		coordUp = 5;
		coordDown = -15;
		coordBias = -5;

		// Defaults until paint recomputes the unit; all four SNP types start visible.
		unit = KUNIT;
		dotSize = DOTSIZE_MEDIUM;
		dotShow = new boolean[] { true, true, true, true };

		// Registered for clicks and motion: mousePressed opens the menu and mouseMoved drives the
		// tooltip.
		tipster = new Tipster();
		addMouseListener(tipster);
		addMouseMotionListener(tipster);
	}

	public ScatterPlotPanel(int x, int y) {
		// Builds tick arrays for the given extents with the default kilobase unit; the size fields
		// stay zero, and paint rebuilds the arrays from those fields.
		this();
		coords(x, y);
	}


	// ********** Main methods **********

	public void setQuerySubjectGenome(Genome qGenome, Genome sGenome) {
		// Sets sizes and names only; the SNP lists are assigned separately in update.
		x = qGenome.getSize();
		y = sGenome.getSize();

		xName = qGenome.getName();
		yName = sGenome.getName();
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);

		// Without both genome sizes only the background is painted.
		if(x == 0 || y == 0)
			return;

		this.g = g;

		// Order matters: unit() must run before coords(), which sizes the tick arrays by unit, and
		// adjustCoords sets plotSize and the ratios that later steps and drawSNP read. Scaled
		// copies give drawing positions, while the originals give label values.
		unit();
		coords();
		int[] temp_x = Utils.arraycopy(coords_x);
		int[] temp_y = Utils.arraycopy(coords_y);
		adjustCoords(temp_x, temp_y);

		g.setColor(Color.BLACK);
		drawCoords(temp_x, coords_x, 0);
		drawCoords(temp_y, coords_y, 1);

		drawLine(temp_x, 0);
		drawLine(temp_y, 1);

		drawCaption(xName, 0);
		drawCaption(yName, 1);

		// Each list is drawn only if its type is switched on, in this order, so later types cover
		// earlier ones where dots overlap.
		if(sSNPList != null || nsSNPList != null || inSNPList != null || delSNPList != null) {
			if(dotShow[0])
				drawSNP(sSNPList);
			if(dotShow[1])
				drawSNP(nsSNPList);
			if(dotShow[2])
				drawSNP(inSNPList);
			if(dotShow[3])
				drawSNP(delSNPList);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Assumes the observable is a Document. If either genome is missing, the previous plot
		// data are kept. No repaint is requested here; new lists appear on the next paint.
		Document document = (Document) o;

		if(document.getQueryGenome() == null || document.getSubjectGenome() == null)
			return;

		setQuerySubjectGenome(document.getQueryGenome(), document.getSubjectGenome());

		sSNPList = document.getQueryGenome().getSSNPList(document.getSubjectGenome());
		nsSNPList = document.getQueryGenome().getNsSNPList(document.getSubjectGenome());
		inSNPList = document.getQueryGenome().getInSNPList(document.getSubjectGenome());
		delSNPList = document.getQueryGenome().getDelSNPList(document.getSubjectGenome());
	}


	public void hideTipster() {
		// Called when another tab is selected, so the separate tooltip window does not stay on
		// screen over other content.
		if(tipster.toolTip != null && tipster.toolTip.isVisible())
			tipster.toolTip.setVisible(false);
	}


	// ********** Other methods **********

	/**
	 * Draw axes.
	 * @param coords
	 * @param axis
	 */
	private void drawLine(int[] coords, int axis) {
		// The axis runs from the origin to the last scaled tick, so it ends at the rounded-up tick
		// rather than exactly at the genome size.
		switch(axis) {
		case 0:
			g.drawLine(xOffset, plotSize.height - yOffset, xOffset + coords[coords.length - 1], plotSize.height - yOffset);
			break;
		case 1:
			g.drawLine(xOffset, plotSize.height - yOffset, xOffset, plotSize.height - yOffset - coords[coords.length - 1]);
			break;
		}
	}

	/**
	 * Draw the name of a genome beside its axis.
	 * @param name
	 * @param axis
	 */
	private void drawCaption(String name, int axis) {
		switch(axis) {
		case 0:
			// Moves the origin 10 pixels past the right margin at axis height and turns a quarter
			// turn counter-clockwise so the name reads upward. The rotation and translation are
			// then undone in reverse order so later drawing is not shifted.
			Graphics2D g2d = (Graphics2D) g;
			g2d.translate(plotSize.width - xOffset + 10, plotSize.height - yOffset);
			g2d.rotate(-Math.PI / 2);
			g2d.drawString(name, 0, 0);
			g2d.rotate(Math.PI / 2);
			g2d.translate(xOffset - plotSize.width - 10, yOffset - plotSize.height);
			break;
		case 1:
			// The subject name goes at the top-left margin, above the vertical axis.
			g.drawString(name, xOffset, yOffset);
			break;
		}
	}

	/**
	 * Draw ticks and their labels on an axis.
	 * @param temp_coords
	 * @param coords
	 * @param axis
	 */
	private void drawCoords(int[] temp_coords, int[] coords, int axis) {
		// Starts at 1, so the origin gets neither tick nor label. Labels show the unscaled value
		// divided by unit, e.g. 2000000 / 1000000 = 2.
		for(int i=1; i<temp_coords.length; i++) {
			int coord = temp_coords[i];
			switch(axis) {
			case 0:
				// Horizontal-axis ticks extend coordUp pixels down from the axis; vertical-axis
				// ticks extend coordUp pixels left.
				g.drawLine(coord + xOffset, plotSize.height - yOffset, coord + xOffset, plotSize.height - yOffset + coordUp);
				g.drawString(Integer.toString(coords[i] / unit), coord + xOffset + coordBias, plotSize.height - yOffset - coordDown);
				break;
			case 1:
				g.drawLine(xOffset, plotSize.height - coord - yOffset, xOffset - coordUp, plotSize.height - coord - yOffset);
				g.drawString(Integer.toString(coords[i] / unit), xOffset + coordDown, plotSize.height - coord - yOffset - coordBias);
				break;
			}
		}
	}

	/**
	 * The query position maps to x, the subject position maps to y, and the SNP's type code picks
	 * the colour.
	 */
	private void drawSNP(SNPList snpList) {
		Iterator<SNP> iter = snpList.iterator();
		while(iter.hasNext()) {
			SNP snp = iter.next();
			dot(adjustDot(snp.getQPosInGenome(), 0, ratio_x),
					adjustDot(snp.getSPosInGenome(), 1, ratio_y),
					snp.getByteType());
		}
	}

	private void adjustCoords() {
		adjustCoords(coords_x[coords_x.length - 1], coords_y[coords_y.length - 1]);
	}

	/**
	 * Uses each array's last tick as the full axis extent, so the farthest tick lands at the far
	 * margin.
	 */
	private void adjustCoords(int[] coords_x, int[] coords_y) {
		adjustCoords(coords_x, coords_y, coords_x[coords_x.length - 1], coords_y[coords_y.length - 1]);
	}

	private void adjustCoords(int x, int y) {
		adjustCoords(coords_x, coords_y, x, y);
	}

	/**
	 * Scale the coordinates to the size of the panel.
	 * @param coords_x
	 * @param coords_y
	 * @param x
	 * @param y
	 */
	private void adjustCoords(int[] coords_x, int[] coords_y, double x, double y) {
		// plotSize is refreshed on every paint. The ratio divides the usable length by the extent
		// in bases, falling back to 1 when the panel is no larger than both margins. E.g. width
		// 640 and extent 3000000 give (640 - 40) / 3000000 = 0.0002.
		plotSize = getSize();
		if(x == 0 || y == 0)
			return;

		ratio_x = ((plotSize.width > 2 * xOffset) ? ((plotSize.width - 2 * xOffset) / x) : 1);
		ratio_y = ((plotSize.height > 2 * yOffset) ? ((plotSize.height - 2 * yOffset) / y) : 1);

		adjust(coords_x, ratio_x);
		adjust(coords_y, ratio_y);
	}

	/**
	 * Integer division means sizes up to 100999 still give 100 and stay in kilobases.
	 */
	private void unit(int x, int y) {
		// Both axes share the unit: if either genome is over 100 kb they get megabase ticks, else
		// kilobase ticks. For example, 150000 / 1000 = 150 > 100, so MUNIT is chosen.
		if(Math.max(x, y) / KUNIT > 100)
			unit = MUNIT;
		else
			unit = KUNIT;
	}

	private void unit() {
		unit(x, y);
	}

	/**
	 * One entry per multiple of unit up to the size, plus one when the size is not a multiple, for
	 * the rounded-up end tick. E.g. 2500000 with MUNIT gives 2 + 2 = 4 entries (0, 1M, 2M, 3M),
	 * and 2000000 gives 3.
	 */
	private void coords(int x, int y) {
		coords_x = x % unit == 0 ? new int[x / unit + 1] : new int[x / unit + 2];
		coords_y = y % unit == 0 ? new int[y / unit + 1] : new int[y / unit + 2];
		coord(coords_x, x);
		coord(coords_y, y);
	}

	private void coords() {
		coords(x, y);
	}

	private void coord(int[] coords, int length) {
		// Writes 0, unit, 2*unit and so on while below length + unit, which yields exactly the
		// count that coords allocated.
		int j = 0;
		for(int i=0; i<length+unit; i+=unit)
			coords[j++] = i;
	}

	/**
	 * Scales the given array in place, which is why paint passes copies.
	 */
	private void adjust(int[] coords, double ratio) {
		for(int i=0; i<coords.length; i++)
			coords[i] = ratio(coords[i], ratio);
	}

	/**
	 * Convert a genome position to a screen coordinate on the given axis.
	 * @param i
	 * @param axis
	 * @param ratio
	 * @return
	 */
	private int adjustDot(int i, int axis, double ratio) {
		// x is measured right from the left margin; y is flipped so larger subject positions
		// appear higher. Any other axis value yields 0.
		switch(axis) {
		case 0:
			return xOffset + ratio(i, ratio);
		case 1:
			return plotSize.height - yOffset - ratio(i, ratio);
		}
		return 0;
	}

	private int ratio(int i, double ratio) {
		// The int cast truncates toward zero, so fractional pixels are dropped.
		return (int) (i * ratio);
	}

	private void dot(int x, int y) {
		// A square dotSize pixels wide with its top-left corner at the point, so each dot extends
		// right and down from the exact position.
		g.fillRect(x, y, dotSize, dotSize);
	}

	private void dot(int x, int y, Color color) {
		g.setColor(color);
		dot(x, y);
	}

	private void dot(int x, int y, byte type) {
		// Type codes other than these four draw nothing.
		switch(type) {
		case SNP.SYNONYMOUS:
			dot(x, y, SYNONYMOUS);
			break;
		case SNP.NON_SYNONYMOUS:
			dot(x, y, NON_SYNONYMOUS);
			break;
		case SNP.INSERTION:
			dot(x, y, INSERTION);
			break;
		case SNP.DELETION:
			dot(x, y, DELETION);
			break;
		}
	}
}
