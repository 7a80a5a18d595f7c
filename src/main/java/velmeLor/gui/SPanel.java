/*
 * Shows, a page at a time, the SNP list that the query genome's getSSNPList gives for the subject
 * genome, in a thirteen-column table with a paging control below. Only the query side's amino acid
 * is shown, under a single column. On each Document notification it refetches the list; record
 * holds the index of the first SNP on the page and moves in steps of PAGE_RECORD_LIMIT.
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

public class SPanel extends JPanel implements Observer, SNPContainer {
	
	private static final long serialVersionUID = 4523539984887851973L;
	private SNPTable table;
	private SNPTableModel tableModel;
	private SNPTableControl tableControl;
	private SNPList snpList;
	/**
	 * snpList is null until update stores one, so paging and updateInfo depend on update having
	 * found a list.
	 */
	private int record;
	
	public SPanel(){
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
	 * The caption order must match the values built in add; the one amino-acid column is filled
	 * from the query side.
	 */
	private Object[] headerTexts(){
		return new Object[]{UICaption.table_column_query_position, 
				UICaption.table_column_subject_position,
				UICaption.table_column_query_position_in_genome, 
				UICaption.table_column_subject_position_in_genome,
				UICaption.table_column_query_position_in_codon, 
				UICaption.table_column_subject_position_in_codon,
				UICaption.table_column_query_base, 
				UICaption.table_column_subject_base,
				UICaption.table_column_amino_acid, 
				UICaption.table_column_query_codon, 
				UICaption.table_column_subject_codon, 
				UICaption.table_column_query,
				UICaption.table_column_subject};
	}

	public void setHeaderTexts(){
		Object[] headerTexts = headerTexts();
		for(int i=0;i<headerTexts.length;i++){
			table.getColumnModel().getColumn(i).setHeaderValue(headerTexts[i]);
		}
	}
	
	@Override
	public void update(Observable o, Object arg) {
		Document document = (Document)o;

		if (document.getQueryGenome() != null && document.getSubjectGenome() != null) {
			// With either genome missing, or no list returned, the table keeps its previous rows.
			SNPList snpList = document.getQueryGenome().getSSNPList(document.getSubjectGenome());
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
			   snp.getQPosInCodon(),
			   snp.getSPosInCodon(),
			   snp.getQBase(),
			   snp.getSBase(),
			   snp.getQAA(),
			   snp.getQCodon(),
			   snp.getEquivalentSCodon(),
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
		// With a limit of 50 and 120 SNPs: 0 goes to 50, 50 to 100, and 100 stays because 100/50 =
		// 2 is not below 120/50 = 2.
		if(record/SNPTableControl.PAGE_RECORD_LIMIT < snpList.size()/SNPTableControl.PAGE_RECORD_LIMIT)
			record += SNPTableControl.PAGE_RECORD_LIMIT;
	}
	
	@Override
	public void setMaxRecord(){
		// 120 - 120 % 50 = 100 in that example, the first index of the last page.
		record = snpList.size() - snpList.size()%SNPTableControl.PAGE_RECORD_LIMIT;
	}

	@Override
	public void subRecord() {
		if(record >= SNPTableControl.PAGE_RECORD_LIMIT)
			record -= SNPTableControl.PAGE_RECORD_LIMIT;
	}

	@Override
	public void reload(){
		// Feeds the stored list back through accept, so the columns are refit as well.
		accept(snpList);
	}
	
	public void setToolTipTexts(){
		tableControl.setToolTipTexts();
	}
	
	@Override
	public void updateInfo(){
		// The test turns the -1 that getSelectedRow gives for no selection into 0.
		tableControl.setTableInfo(UICaption.getTableInfo(record, 
				table.getSelectedRow()>0?table.getSelectedRow():0,
						snpList.size()));
	}
	
	@Override
	public void clear(){
		// snpList and record survive clearing.
		tableModel.setRowCount(0);
		tableControl.clear();
	}

}
