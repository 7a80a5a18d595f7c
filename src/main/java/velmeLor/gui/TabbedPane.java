/*
 * Holds six tabs: four list panels (two InDelPanel instances told apart by the insertion and
 * deletion type codes), an SNPPanel and the scatter plot. The Document constructor subscribes all
 * six to the document so that its notifications reach them. Selecting any tab other than the plot
 * hides the plot's floating tooltip.
 */
package velmeLor.gui;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import velmeLor.Document;
import velmeLor.Size;
import velmeLor.genome.SNP;

/**
 * The tabbed pane for displaying detailed lists of components.
 */
public class TabbedPane extends JTabbedPane implements ChangeListener {

	private static final long serialVersionUID = -6971665100933812024L;


	// ********** Instance variables **********

	private SPanel sPanel;
	private NSPanel nsPanel;
	private InDelPanel inPanel;
	private InDelPanel delPanel;
	private SNPPanel snpPanel;
	private ScatterPlotPanel scatterPlotPanel;


	// ********** Constructor **********


	public TabbedPane() {
		this.sPanel = new SPanel();
		this.nsPanel = new NSPanel();
		this.inPanel = new InDelPanel(SNP.INSERTION);
		this.delPanel = new InDelPanel(SNP.DELETION);
		this.snpPanel = new SNPPanel();
		this.scatterPlotPanel = new ScatterPlotPanel();

		setPreferredSize(Size.main_frame_center);

		addTab(UICaption.panel_caption_s, sPanel);
		addTab(UICaption.panel_caption_ns, nsPanel);
		addTab(UICaption.panel_caption_in, inPanel);
		addTab(UICaption.panel_caption_del, delPanel);
		addTab(UICaption.panel_caption_snp, snpPanel);
		addTab(UICaption.panel_caption_scatter_plot, scatterPlotPanel);

		addChangeListener(this);
	}

	public TabbedPane(Document document) {
		// Observers are added after this() has created every panel, so none is null.
		this();
		document.addObserver(sPanel);
		document.addObserver(nsPanel);
		document.addObserver(inPanel);
		document.addObserver(delPanel);
		document.addObserver(snpPanel);
		document.addObserver(scatterPlotPanel);
	}


	// ********** Public utility methods **********


	public void setTitles() {
		// Indices follow the addTab order in the constructor; reordering tabs there requires
		// matching changes here.
		setTitleAt(0, UICaption.panel_caption_s);
		setTitleAt(1, UICaption.panel_caption_ns);
		setTitleAt(2, UICaption.panel_caption_in);
		setTitleAt(3, UICaption.panel_caption_del);
		setTitleAt(4, UICaption.panel_caption_snp);
		setTitleAt(5, UICaption.panel_caption_scatter_plot);
	}

	/**
	 * The scatter plot is left out because it is not given header texts.
	 */
	public void setHeaderTexts() {
		sPanel.setHeaderTexts();
		nsPanel.setHeaderTexts();
		inPanel.setHeaderTexts();
		delPanel.setHeaderTexts();
		snpPanel.setHeaderTexts();
	}

	/**
	 * Only the four list panels get tooltip texts here; the SNP panel and scatter plot are not
	 * included.
	 */
	public void setToolTipTexts() {
		sPanel.setToolTipTexts();
		nsPanel.setToolTipTexts();
		inPanel.setToolTipTexts();
		delPanel.setToolTipTexts();
	}

	public SNPPanel getSnpPanel() {
		return snpPanel;
	}

	public SPanel getSPanel() {
		return sPanel;
	}

	public NSPanel getNsPanel() {
		return nsPanel;
	}

	public InDelPanel getInPanel() {
		return inPanel;
	}

	public InDelPanel getDelPanel() {
		return delPanel;
	}

	public ScatterPlotPanel getScatterPlotPanel() {
		return scatterPlotPanel;
	}


	// ********** Event handler methods **********


	@Override
	public void stateChanged(ChangeEvent e) {
		// Runs on every tab change. The tooltip is a separate JWindow, so it would otherwise stay
		// on screen over other tabs.
		if(getSelectedComponent() != scatterPlotPanel)
			scatterPlotPanel.hideTipster();
	}


	// ********** Other public utility methods **********


	public void clear() {
		// Clears the four list panels only; the SNP panel and scatter plot are not touched here.
		sPanel.clear();
		nsPanel.clear();
		inPanel.clear();
		delPanel.clear();
	}
}
