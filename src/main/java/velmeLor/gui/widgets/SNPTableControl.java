/*
 * Panel with an information label and four paging buttons: first, previous, next and last, each
 * drawn with an arrow outline. The buttons hold no paging state. Each one calls the shared
 * SNPContainer to move its record offset and then reload it. Clicks are ignored until setSnpList
 * has been given a non-null list, and the label's text comes from setTableInfo.
 */
package velmeLor.gui.widgets;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import velmeLor.Size;
import velmeLor.blast.util.SNPList;
import velmeLor.gui.SNPContainer;
import velmeLor.gui.UICaption;

/**
 * The control panel show the number of SNPs and buttons for paging navigation
 *
 */
public class SNPTableControl extends JPanel implements ActionListener {
	private static final long serialVersionUID = -8518671244083585404L;
	/**
	 * Rows per page. SNPTableModel uses it to cut the list into pages: with the record offset at
	 * 200, rows 200 through 299 are shown.
	 */
	public static final int PAGE_RECORD_LIMIT = 100;

	private JButton btnFirst, btnLast, btnPrev, btnNext;
	private JLabel infoTable;

	/**
	 * Used here only to tell whether data is loaded; actionPerformed returns at once while it is
	 * null.
	 */
	private SNPList snpList;
	private SNPContainer snpContainer;

	public SNPTableControl(SNPContainer snpContainer) {
		super(new BorderLayout());

		this.snpContainer = snpContainer;

		btnFirst = new JButton() {
			private static final long serialVersionUID = 71516546010314752L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);

				// |<

				Polygon p = new Polygon(new int[] { 15, 5, 15 }, new int[] { 5, 10, 15 }, 3);
				g.drawPolygon(p);
				g.drawLine(5, 5, 5, 15);
			}
		};

		btnPrev = new JButton() {
			private static final long serialVersionUID = -2548223498018544407L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);

				// <

				Polygon p = new Polygon(new int[] { 15, 5, 15 }, new int[] { 5, 10, 15 }, 3);
				g.drawPolygon(p);
			}
		};

		btnNext = new JButton() {
			private static final long serialVersionUID = 2774008209459326541L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);

				// >

				Polygon p = new Polygon(new int[] { 5, 15, 5 }, new int[] { 5, 10, 15 }, 3);
				g.drawPolygon(p);
			}
		};

		btnLast = new JButton() {
			private static final long serialVersionUID = 7501200416049556626L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);

				// >|

				Polygon p = new Polygon(new int[] { 5, 15, 5 }, new int[] { 5, 10, 15 }, 3);
				g.drawPolygon(p);
				g.drawLine(15, 5, 15, 15);
			}
		};

		btnFirst.setPreferredSize(Size.panel_snp_table_control_button);
		btnPrev.setPreferredSize(Size.panel_snp_table_control_button);
		btnNext.setPreferredSize(Size.panel_snp_table_control_button);
		btnLast.setPreferredSize(Size.panel_snp_table_control_button);

		btnFirst.setToolTipText(UICaption.tooltip_snp_table_control_first);
		btnPrev.setToolTipText(UICaption.tooltip_snp_table_control_prev);
		btnNext.setToolTipText(UICaption.tooltip_snp_table_control_next);
		btnLast.setToolTipText(UICaption.tooltip_snp_table_control_last);

		btnFirst.addActionListener(this);
		btnPrev.addActionListener(this);
		btnNext.addActionListener(this);
		btnLast.addActionListener(this);

		infoTable = new JLabel();

		JPanel infoPanel = new JPanel(new BorderLayout());
		JPanel ctrlPanel = new JPanel(new GridLayout(1, 4));

		infoPanel.add(infoTable, BorderLayout.CENTER);

		ctrlPanel.add(btnFirst);
		ctrlPanel.add(btnPrev);
		ctrlPanel.add(btnNext);
		ctrlPanel.add(btnLast);

		add(infoPanel, BorderLayout.CENTER);
		add(ctrlPanel, BorderLayout.EAST);
	}

	/**
	 * Sets the same captions as the constructor, reading whatever UICaption currently holds.
	 */
	public void setToolTipTexts() {
		btnFirst.setToolTipText(UICaption.tooltip_snp_table_control_first);
		btnPrev.setToolTipText(UICaption.tooltip_snp_table_control_prev);
		btnNext.setToolTipText(UICaption.tooltip_snp_table_control_next);
		btnLast.setToolTipText(UICaption.tooltip_snp_table_control_last);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		if (snpList == null)
			return;

		Object obj = ae.getSource();

		if (obj == btnFirst)
			snpContainer.setRecord(0);
		else if (obj == btnPrev)
			snpContainer.subRecord();
		else if (obj == btnNext)
			snpContainer.addRecord();
		else if (obj == btnLast)
			snpContainer.setMaxRecord();

		// After a click, the reload runs whichever button changed the record.
		snpContainer.reload();
	}

	public void setSnpList(SNPList snpList) {
		this.snpList = snpList;
	}

	public void setTableInfo(String tableInfo) {
		infoTable.setText(tableInfo);
	}

	public void clear() {
		// Clears only the label; the SNP list and the container's page position stay as they are.
		infoTable.setText("");
	}
}
