/*
 * Shows SNPs in a thirteen-column table ending in the SNP type, without a paging control. Rows
 * arrive only through accept or add; update ignores its Document, and the paging, reload and info
 * methods do nothing, so record changes only through setRecord.
 */
package velmeLor.gui;

import java.awt.GridLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import velmeLor.Size;
import velmeLor.blast.util.SNPList;
import velmeLor.genome.SNP;
import velmeLor.gui.widgets.SNPTable;
import velmeLor.gui.widgets.SNPTableModel;

public class SNPPanel extends JPanel implements Observer, SNPContainer {

	private static final long serialVersionUID = 3967876191241650100L;
	private SNPTable table;
	private SNPTableModel tableModel;

	private int record;

	public SNPPanel() {
		// A 1 by 1 grid makes the scroll pane fill the whole panel.
		this.setLayout(new GridLayout(1, 1));
		this.setPreferredSize(Size.main_frame_west);

		// Passes 20 as the model's second argument, where the paged panels pass PAGE_RECORD_LIMIT.
		tableModel = new SNPTableModel(headerTexts(), 20);
		table = new SNPTable(tableModel);
		table.getSelectionModel().addListSelectionListener(tableModel);

		this.add(new JScrollPane(table));
	}

	/**
	 * Thirteen captions in the same order as the values built in add; column i of the table shows
	 * value i.
	 */
	private Object[] headerTexts() {
		return new Object[] { UICaption.table_column_query_position,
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
				UICaption.table_column_snp_type };
	}

	public void setHeaderTexts() {
		Object[] headerTexts = headerTexts();
		for (int i = 0; i < headerTexts.length; i++) {
			table.getColumnModel().getColumn(i).setHeaderValue(headerTexts[i]);
		}
	}

	/**
	 * Empty, so Document changes do not refresh this table; callers feed it through accept.
	 */
	@Override
	public void update(Observable o, Object arg) {

	}

	@Override
	public void accept(SNPList snpList) {
		tableModel.accept(snpList, this);
		table.autoResizeColumns();
	}

	@Override
	public void add(SNP snp) {
		tableModel.addRow(new Object[] { snp.getQPos(), 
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
										 snp.getType() });
	}

	public SNPTable getTable() {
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
	}

	@Override
	public void setMaxRecord() {
	}

	@Override
	public void subRecord() {
	}

	@Override
	public void reload() {
	}
	
	@Override
	public void updateInfo() {
	}
	
	@Override
	public void clear(){
		// Drops every row; record keeps its value.
		tableModel.setRowCount(0);
	}
}
