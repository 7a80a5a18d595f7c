/*
 * The main window's Swing controller works around one shared Document. Menu actions open a dialog,
 * check its fields and start the loader, BLAST run, parser, exporter or copier on a new thread.
 * Those workers change the Document, and its notifications reach update(), which refreshes the
 * menu and rebuilds the navigator on the event thread. Selecting a navigator row looks for that
 * ORF's hit against the current subject genome and shows it in the sequence panel and the Gene SNP
 * tab. The popup's item shows the selected ORF's own sequence instead.
 */
package velmeLor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import velmeLor.blast.BlastExecutor;
import velmeLor.blast.BlastParser;
import velmeLor.blast.BlastSet;
import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.gui.Menu;
import velmeLor.gui.SeqPanel;
import velmeLor.gui.TabbedPane;
import velmeLor.gui.UICaption;
import velmeLor.gui.dialogs.AboutDialog;
import velmeLor.gui.dialogs.AlignmentLoaderDialog;
import velmeLor.gui.dialogs.HelpDialog;
import velmeLor.gui.dialogs.ORFLoaderDialog;
import velmeLor.gui.dialogs.OptionSheet;
import velmeLor.gui.dialogs.QuerySubjectSelectDialog;
import velmeLor.gui.dialogs.RunBlastDialog;
import velmeLor.gui.dialogs.SNPExporterDialog;
import velmeLor.gui.dialogs.TrimSequenceDialog;
import velmeLor.gui.widgets.MyFileChooser;
import velmeLor.gui.widgets.ORFCellRenderer;
import velmeLor.io.ExcelExporter;
import velmeLor.io.FileUtils;
import velmeLor.io.ORFFile;
import velmeLor.util.swing.SwingUtils;

/**
 * The main window: the menu, the ORF navigator on the left, the SNP tabs in the centre and the
 * sequence panel at the bottom. One listener answers every menu item.
 */
public class Main extends JFrame implements ActionListener, Observer, ListSelectionListener {

	private static final long serialVersionUID = 2690212359573049371L;

	/**
	 * Shared with the worker threads started below and passed to the TabbedPane; the query/subject
	 * pair set on it decides what every view shows.
	 */
	Document document;
	Menu menu;
	TabbedPane tabbedPane;
	SeqPanel seqPanel;
	/**
	 * The navigator: the query genome's ORFs, one a row.
	 */
	JTable orfTable;
	private DefaultTableModel orfTableModel;
	private JPopupMenu popupMenu;
	JMenuItem sequenceItem;

	public Main(Document document) {
		super(UICaption.mainframe_title);
		this.document = document;

		menu = new Menu(this);
		tabbedPane = new TabbedPane(document);
		seqPanel = new SeqPanel();

		// One column and no rows; each cell holds an ORF object, which the renderer draws and
		// getToolTipText casts, so only ORF values may be added here.
		orfTableModel = new DefaultTableModel(new Object[] { UICaption.panel_choose_table_name_column }, 0);
		orfTable = new JTable(orfTableModel) {
			private static final long serialVersionUID = -4375006453416898773L;

			@Override
			public String getToolTipText(MouseEvent e) {
				int row = rowAtPoint(e.getPoint());
				// rowAtPoint gives -1 below the last row, which yields no tooltip instead of a
				// failed lookup.
				return row == -1 ? null : ((ORF) getValueAt(row, 0)).getTooltip();
			}
		};
		// With no default editor for Object, a double click can't start editing, so the ORF cells
		// stay as they are.
		orfTable.setDefaultEditor(Object.class, null);
		orfTable.setDefaultRenderer(Object.class, new ORFCellRenderer());
		// Single selection lets selectedORF name at most one ORF.
		orfTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		orfTable.getSelectionModel().addListSelectionListener(this);

		sequenceItem = new JMenuItem(UICaption.popup_menuitem_orf_sequence);
		sequenceItem.addActionListener(this);
		popupMenu = new JPopupMenu();
		popupMenu.add(sequenceItem);
		// A right click selects the ORF under the mouse before the menu opens.
		orfTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				int row = orfTable.rowAtPoint(e.getPoint());
				// The row != -1 test keeps a right click on empty space from opening a menu with
				// nothing selected.
				if (SwingUtilities.isRightMouseButton(e) && row != -1) {
					// Changing the selection also fires valueChanged, so the alignment view
					// follows the right-clicked ORF.
					orfTable.setRowSelectionInterval(row, row);
					popupMenu.show(orfTable, e.getX(), e.getY());
				}
			}
		});
		JScrollPane navigator = new JScrollPane(orfTable);
		navigator.setPreferredSize(Size.main_frame_west);

		setJMenuBar(menu);
		add(tabbedPane, BorderLayout.CENTER);
		add(seqPanel, BorderLayout.SOUTH);
		add(navigator, BorderLayout.WEST);

		// Registered only after menu and orfTableModel exist, since update touches both.
		document.addObserver(this);

		// The close button does nothing by itself, so closing goes through exit()'s confirmation,
		// and answering No leaves the window open.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});
		pack();
		SwingUtils.centerScreen(this);
	}

	public static void main(String[] args) {
		// The captions must be loaded before any component is built, because the constructor reads
		// mainframe_title and other captions.
		new UICaption(Locale.ENGLISH);
		// The frame is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new Main(new Document()).setVisible(true);
			}
		});
	}

	/**
	 * Keeps the menu and the navigator in step with the document; the workers tell it from their
	 * own threads.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Swing models may only be changed on the event thread. The rows are cleared, then
		// refilled from the query genome, so with no query genome the navigator stays empty.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				menu.enableMenuItems(document.getGenomes().size());
				// Dropping the rows drops the selection too, and valueChanged then finds no ORF
				// and returns.
				orfTableModel.setRowCount(0);
				if (document.getQueryGenome() != null) {
					for (ORF orf : document.getQueryGenome().getOrfList())
						orfTableModel.addRow(new Object[] { orf });
				}
			}
		});
	}

	private ORF selectedORF() {
		int row = orfTable.getSelectedRow();
		// null when no row is selected.
		return row == -1 ? null : (ORF) orfTableModel.getValueAt(row, 0);
	}

	/**
	 * Shows the chosen ORF's alignment with the current subject genome, if it has one, and its
	 * SNPs in the Gene SNP tab.
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		ORF orf = selectedORF();
		// Intermediate events of a drag are skipped, and with no subject genome there is nothing
		// to match a hit against.
		if (e.getValueIsAdjusting() || orf == null || document.getSubjectGenome() == null)
			return;
		// An ORF can hold hits against several subject genomes, so the first hit whose subject ORF
		// belongs to the current subject is used. When none match, both panels keep what they
		// showed before.
		for (BlastSet set : orf.getBlastList()) {
			if (document.getSubjectGenome().getOrfList().contains(set.getSOrf())) {
				seqPanel.setAlignmentSummary(set);
				tabbedPane.getSnpPanel().accept(set.getSNPList());
				return;
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// New clears the document and also clears the tab and sequence panels directly.
		if (source == menu.getMenuFileNew()) {
			document.clear();
			tabbedPane.clear();
			seqPanel.clear();
		} else if (source == menu.getMenuFileOpen())
			open();
		else if (source == menu.getMenuFileOpenAlign())
			openAlignment();
		else if (source == menu.getMenuFileSaveSNP())
			saveSNPList();
		else if (source == menu.getMenuFileSaveAlign())
			saveAlignment();
		else if (source == menu.getMenuFileExit())
			exit();
		else if (source == menu.getMenuEditTrim())
			new TrimSequenceDialog(document).showDialog();
		else if (source == menu.getMenuEditChangeQuerySubject())
			changeQuerySubject();
		else if (source == menu.getMenuLangEnglish())
			setLanguage(Locale.ENGLISH);
		else if (source == menu.getMenuLangSimpChinese())
			setLanguage(Locale.SIMPLIFIED_CHINESE);
		else if (source == menu.getMenuToolOption())
			new OptionSheet().setVisible(true);
		else if (source == menu.getMenuRunBlast())
			runBlast();
		else if (source == menu.getMenuHelpHelp())
			new HelpDialog().showDialog();
		else if (source == menu.getMenuHelpAbout())
			new AboutDialog().showDialog();
		else if (source == sequenceItem) {
			// The item is only reachable through the popup, which first selects the row under the
			// mouse, so an ORF is selected here.
			seqPanel.setSequence(selectedORF());
			seqPanel.setOrfSummary(selectedORF());
		}
	}

	/**
	 * With no parent frame, the error dialog is not tied to the main window.
	 */
	private static void error(String message) {
		JOptionPane.showMessageDialog(null, message, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Index i of the result is index i of document.getGenomes(), which is what the dialogs' ids
	 * and setQuerySubjectGenome rely on.
	 */
	private String[] genomeNames() {
		String[] names = new String[document.getGenomes().size()];
		for (int i = 0; i < names.length; i++)
			names[i] = document.getGenomes().get(i).getName();
		return names;
	}

	private void open() {
		ORFLoaderDialog dialog = new ORFLoaderDialog(genomeNames());
		// Any result but 0 ends the action with nothing done.
		if (dialog.showDialog() != 0)
			return;
		// The first empty field shows its error, and nothing is loaded.
		if (dialog.getName().length() == 0)
			error(UICaption.dialog_error_orfloader_no_genome_name);
		else if (dialog.getPath1().length() == 0)
			error(UICaption.dialog_error_orfloader_no_orf_position);
		else if (dialog.getPath2().length() == 0)
			error(UICaption.dialog_error_orfloader_no_orf_sequence);
		else
			new Thread(new ORFFile(dialog.getPath1(), dialog.getPath2(), new Genome(dialog.getName()), document,
					dialog.getPath1().toLowerCase().endsWith(".csv") ? ORFFile.COMMA : ORFFile.TAB)).start();
	}

	private void openAlignment() {
		AlignmentLoaderDialog dialog = new AlignmentLoaderDialog(genomeNames());
		if (dialog.showDialog() != 0)
			return;
		if (dialog.getPath().length() == 0)
			error(UICaption.dialog_error_path_empty);
		else if (dialog.getId1() == dialog.getId2())
			error(UICaption.dialog_error_querysubjectselect_identical_ids);
		else {
			// The pair is chosen before the parser thread starts.
			document.setQuerySubjectGenome(dialog.getId1(), dialog.getId2());
			new Thread(new BlastParser(dialog.getPath(), document)).start();
		}
	}

	/**
	 * The exporter's index names the table: 0 synonymous, 1 non-synonymous, 2 insertion or
	 * deletion, whichever tab shows, 3 Gene SNP.
	 */
	private void saveSNPList() {
		SNPExporterDialog dialog = new SNPExporterDialog();
		if (dialog.showDialog() != 0)
			return;
		if (dialog.getPath().length() == 0) {
			error(UICaption.dialog_error_save_path_empty);
			return;
		}
		// The order must match the exporter's ids. The third entry is the deletion table only
		// while that tab is showing; otherwise it is the insertion table, even when, for example,
		// the synonymous tab is in front.
		JTable[] tables = { tabbedPane.getSPanel().getTable(), tabbedPane.getNsPanel().getTable(),
				tabbedPane.getSelectedComponent() == tabbedPane.getDelPanel()
						? tabbedPane.getDelPanel().getTable() : tabbedPane.getInPanel().getTable(),
				tabbedPane.getSnpPanel().getTable() };
		// An id outside 0 to 3 would throw ArrayIndexOutOfBoundsException.
		new Thread(new ExcelExporter(tables[dialog.getId()], dialog.getPath())).start();
	}

	private void saveAlignment() {
		// The chooser opens in the remembered previous directory.
		MyFileChooser chooser = new MyFileChooser(Parameter.path_previous_dir);
		// Copies the fixed output file of the last BLAST run, whichever run wrote it.
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			new Thread(new FileUtils(BlastExecutor.getOutputPath(), chooser.getSelectedFile().getAbsolutePath(),
					FileUtils.COPY)).start();
	}

	private void exit() {
		Object[] options = { UICaption.dialog_option_yes, UICaption.dialog_option_no };
		// options[0] is Yes and the default; closing the dialog returns -1, so the program keeps
		// running.
		if (JOptionPane.showOptionDialog(this, UICaption.dialog_label_exit, UICaption.dialog_caption_exit,
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]) == 0)
			System.exit(0);
	}

	private void changeQuerySubject() {
		QuerySubjectSelectDialog dialog = new QuerySubjectSelectDialog(genomeNames());
		if (dialog.showDialog() != 0)
			return;
		// The same genome can't be both query and subject.
		if (dialog.getId1() == dialog.getId2())
			error(UICaption.dialog_error_querysubjectselect_identical_ids);
		else
			document.setQuerySubjectGenome(dialog.getId1(), dialog.getId2());
	}

	private void runBlast() {
		RunBlastDialog dialog = new RunBlastDialog(genomeNames());
		if (dialog.showDialog() != 0)
			return;
		// Checks run in order and the first failure shows its message; the thresholds text is
		// checked last, after the paths and ids.
		if (Parameter.path_program_blastall.length() == 0)
			error(UICaption.dialog_label_prompt_location_blast_path_blastall);
		else if (Parameter.path_program_formatdb.length() == 0)
			error(UICaption.dialog_label_prompt_location_blast_path_formatdb);
		else if (Parameter.temp_path.length() == 0)
			error(UICaption.dialog_label_prompt_temp_path);
		else if (dialog.getId1() == dialog.getId2())
			error(UICaption.dialog_error_querysubjectselect_identical_ids);
		else if (!dialog.checkThresholdsFormat())
			error(UICaption.dialog_label_blast_runner_format_thresholds);
		else {
			// BlastExecutor.run writes its FASTA files from the document's query and subject
			// genomes, so the pair must be set before the thread starts.
			document.setQuerySubjectGenome(dialog.getId1(), dialog.getId2());
			new Thread(new BlastExecutor(document, dialog.getMatrix(), dialog.getThresholds(), dialog.hasFilters())).start();
		}
	}

	/**
	 * Loads the captions of the locale and sets every caption shown again.
	 */
	private void setLanguage(Locale locale) {
		// Building a UICaption swaps the static captions that the calls below read back.
		new UICaption(locale);
		menu.setLabels();
		menu.setSelectedLang();
		tabbedPane.setTitles();
		tabbedPane.setHeaderTexts();
		tabbedPane.setToolTipTexts();
		setTitle(UICaption.mainframe_title);
		// The navigator's header is not part of the menu or tabs, so its caption is set here and
		// redrawn by the repaint below.
		orfTable.getColumnModel().getColumn(0).setHeaderValue(UICaption.panel_choose_table_name_column);
		sequenceItem.setText(UICaption.popup_menuitem_orf_sequence);
		repaint();
	}
}
