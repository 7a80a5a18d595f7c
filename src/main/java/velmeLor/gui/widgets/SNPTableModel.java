/*
 * Read-only table model that passes one page of an SNPList to the SNPContainer and forwards
 * row-selection changes to it.
 */
package velmeLor.gui.widgets;

import java.util.Iterator;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import velmeLor.blast.util.SNPList;
import velmeLor.genome.SNP;
import velmeLor.gui.SNPContainer;

public class SNPTableModel extends DefaultTableModel implements
		ListSelectionListener {
	private static final long serialVersionUID = 5135460413423214490L;
	private SNPContainer snpContainer;

	public SNPTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public void accept(SNPList snpList, SNPContainer snpContainer) {
		this.snpContainer = snpContainer;

		setRowCount(0);

		int record = -1;
		Iterator<SNP> iter = snpList.iterator();

		// add only the SNPs of the current page
		while (iter.hasNext()) {
			SNP snp = iter.next();
			// record is the 0-based list index. With getRecord() at 100, indices 0 to 99 are
			// skipped, 100 to 199 are added, and 200 ends the loop.
			record++;

			if (record < snpContainer.getRecord())
				continue;

			if (record >= snpContainer.getRecord() + SNPTableControl.PAGE_RECORD_LIMIT)
				break;

			snpContainer.add(snp);
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Needs accept to have run first, because snpContainer is set only there.
		snpContainer.updateInfo();
	}
}
