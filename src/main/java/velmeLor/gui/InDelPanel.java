/*
 * On each Document notification the panel fetches its list from the query genome against the
 * subject genome and gives it to both the paging control and the table model. The model's accept
 * is handed this panel as the SNPContainer. The page shown starts at record, which addRecord,
 * subRecord and setMaxRecord move and reload redraws. The list is kept in snpList so paging can
 * redraw without the document.
 */
package velmeLor.gui;

import java.awt.BorderLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import velmeLor.Document;
import velmeLor.Size;
import velmeLor.blast.util.SNPList;
import velmeLor.genome.SNP;
import velmeLor.gui.widgets.SNPTable;
import velmeLor.gui.widgets.SNPTableControl;
import velmeLor.gui.widgets.SNPTableModel;

/**
 * Table panel for the insertion (SNP.INSERTION) or deletion (SNP.DELETION) list of the current
 * query/subject pair, paged 100 rows at a time, like SPanel and NSPanel.
 */
public class InDelPanel extends JPanel implements Observer, SNPContainer {

	private static final long serialVersionUID = -5163302479123745417L;
	/**
	 * SNP.INSERTION selects the insertion list; any other value selects the deletion list.
	 */
	private byte type;
	private SNPTable table;
	private SNPTableModel tableModel;
	private SNPTableControl tableControl;
	/**
	 * null until an update finds a list; addRecord, setMaxRecord, reload and updateInfo read it,
	 * so they need such an update first.
	 */
	private SNPList snpList;
	/**
	 * The index of the page's first row; the paging steps keep it a multiple of PAGE_RECORD_LIMIT,
	 * starting at 0.
	 */
	private int record;

	public InDelPanel(byte type){
		this.type = type;
		this.setLayout(new BorderLayout());
		this.setPreferredSize(Size.main_frame_west);

		tableModel = new SNPTableModel(headerTexts(), SNPTableControl.PAGE_RECORD_LIMIT);
		table = new SNPTable(tableModel);
		tableControl = new SNPTableControl(this);
		table.getSelectionModel().addListSelectionListener(tableModel);

		this.add(new JScrollPane(table),BorderLayout.CENTER);
		this.add(tableControl, BorderLayout.SOUTH);
	}

	/**
	 * An insertion or deletion has no codon, so this table has 8 columns; add must fill them in
	 * the same order.
	 */
	private Object[] headerTexts(){
		return new Object[]{UICaption.table_column_query_position,
				UICaption.table_column_subject_position,
				UICaption.table_column_query_position_in_genome,
				UICaption.table_column_subject_position_in_genome,
				UICaption.table_column_query_base,
				UICaption.table_column_subject_base,
				UICaption.table_column_query,
				UICaption.table_column_subject};
	}

	public void setHeaderTexts(){
		Object[] headerTexts = headerTexts();
		// Relies on the table having as many columns as headerTexts returns.
		for(int i=0;i<headerTexts.length;i++){
			table.getColumnModel().getColumn(i).setHeaderValue(headerTexts[i]);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		Document document = (Document)o;

		if (document.getQueryGenome() != null && document.getSubjectGenome() != null) {
			SNPList snpList = type == SNP.INSERTION
					? document.getQueryGenome().getInSNPList(document.getSubjectGenome())
					: document.getQueryGenome().getDelSNPList(document.getSubjectGenome());
			// null when this subject was never aligned with the query genome; the panel then keeps
			// its earlier list and rows.
			if (snpList != null) {
				this.snpList = snpList;
				tableControl.setSnpList(snpList);
				accept(snpList);
			}
		}
	}

	@Override
	public void accept(SNPList snpList){
		tableModel.accept(snpList, this);
		table.autoResizeColumns();
	}

	@Override
	public void add(SNP snp){
		tableModel.addRow(new Object[]{
			   snp.getQPos(),
			   snp.getSPos(),
			   snp.getQPosInGenome(),
			   snp.getSPosInGenome(),
			   snp.getQBase(),
			   snp.getSBase(),
			   snp.getQOrf(),
			   snp.getSOrf()});
	}

	public SNPTable getTable(){
		return table;
	}

	@Override
	public int getRecord() {
		return record;
	}

	@Override
	public void setRecord(int record) {
		this.record = record;
	}

	@Override
	public void addRecord() {
		// It moves forward only while a later page exists: with a limit of 100 and 250 SNPs, 100
		// goes to 200, and 200 stays, since 2 < 2 fails.
		if(record/SNPTableControl.PAGE_RECORD_LIMIT < snpList.size()/SNPTableControl.PAGE_RECORD_LIMIT)
			record += SNPTableControl.PAGE_RECORD_LIMIT;
	}

	@Override
	public void setMaxRecord(){
		// Jumps to the last full-page boundary: 250 SNPs give 200, and 90 give 0.
		record = snpList.size() - snpList.size()%SNPTableControl.PAGE_RECORD_LIMIT;
	}

	@Override
	public void subRecord() {
		// Stops at 0; it never goes negative.
		if(record >= SNPTableControl.PAGE_RECORD_LIMIT)
			record -= SNPTableControl.PAGE_RECORD_LIMIT;
	}

	@Override
	public void reload(){
		accept(snpList);
	}

	public void setToolTipTexts(){
		tableControl.setToolTipTexts();
	}

	@Override
	public void updateInfo(){
		// No selection (-1) and row 0 both report 0.
		tableControl.setTableInfo(UICaption.getTableInfo(record,
				table.getSelectedRow()>0?table.getSelectedRow():0,
						snpList.size()));
	}

	@Override
	public void clear(){
		// Empties the rows but leaves snpList and record as they were, so a later reload shows the
		// old list again.
		tableModel.setRowCount(0);
		tableControl.clear();
	}

}
