/*
 * Calls shared by the SNP panels: filling rows from a list or one SNP, moving a page offset,
 * reloading, clearing.
 */
package velmeLor.gui;

import velmeLor.blast.util.SNPList;
import velmeLor.genome.SNP;

public interface SNPContainer {
	public void accept(SNPList snpList);
	public void add(SNP snp);
	public void reload();
	
	public int getRecord();
	public void setRecord(int record);
	public void addRecord();
	public void subRecord();
	public void setMaxRecord();
	public void updateInfo();
	
	public void clear();
}
