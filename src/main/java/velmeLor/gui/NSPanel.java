/*
 * Shows, one page at a time, the SNP list that the query genome's getNsSNPList returns for the
 * subject genome, in a fourteen-column table with a paging control below. As an Observer of
 * Document it refetches the list on each notification. record holds the index of the first SNP on
 * the current page, and the add, sub and max methods move it in steps of PAGE_RECORD_LIMIT.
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

public class NSPanel extends JPanel implements Observer, SNPContainer{
	
	private static final long serialVersionUID = 387967378591398610L;
	private SNPTable table;
	private SNPTableModel tableModel;
	private SNPTableControl tableControl;
	private SNPList snpList;
	/**
	 * snpList is null until update stores a list, so addRecord, setMaxRecord and updateInfo only
	 * work after that.
	 */
	private int record;
	
	public NSPanel(){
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
	 * Order must match the values in add, because column i shows value i; setHeaderTexts sets
	 * captions by the same index.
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
				UICaption.table_column_query_amino_acid, 
				UICaption.table_column_subject_amino_acid,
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
		// Casting throws ClassCastException for any Observable that is not a Document; when a
		// genome is missing or no list comes back, the old rows stay.
		Document document = (Document)o;
		
		if (document.getQueryGenome() != null && document.getSubjectGenome() != null) {
			SNPList snpList = document.getQueryGenome().getNsSNPList(document.getSubjectGenome());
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
			   snp.getSAA(),
			   snp.getQCodon(),
			   snp.getEquivalentSCodon(),
			   snp.getQOrf(),
			   snp.getSOrf()});
	}
	
	public SNPTable getTable(){
		return table;
	}
	
	@Override
	public int getRecord(){
		return record;
	}
	
	@Override
	public void setRecord(int record){
		this.record = record;
	}
	
	@Override
	public void addRecord() {
		// With a limit of 100 and 250 SNPs, 100 becomes 200, and 200 stays because 200/100 = 2 is
		// not below 250/100 = 2.
		if(record/SNPTableControl.PAGE_RECORD_LIMIT < snpList.size()/SNPTableControl.PAGE_RECORD_LIMIT)
			record += SNPTableControl.PAGE_RECORD_LIMIT;
	}
	
	@Override
	public void setMaxRecord(){
		// Start of the last page: 250 - 250 % 100 = 200.
		record = snpList.size() - snpList.size()%SNPTableControl.PAGE_RECORD_LIMIT;
	}

	@Override
	public void subRecord() {
		// Steps back a page without going below zero.
		if(record >= SNPTableControl.PAGE_RECORD_LIMIT)
			record -= SNPTableControl.PAGE_RECORD_LIMIT;
	}
	
	@Override
	public void reload(){
		tableModel.accept(snpList, this);
		table.autoResizeColumns();
	}
	
	public void setToolTipTexts(){
		tableControl.setToolTipTexts();
	}
	
	@Override
	public void updateInfo(){
		// getSelectedRow returns -1 with no selection; the test maps it to 0.
		tableControl.setTableInfo(UICaption.getTableInfo(record, 
				table.getSelectedRow()>0?table.getSelectedRow():0,
						snpList.size()));
	}
	
	@Override
	public void clear(){
		// snpList and record keep their values.
		tableModel.setRowCount(0);
		tableControl.clear();
	}

}
