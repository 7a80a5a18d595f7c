/*
 * Lists in a combo box the ORFs of the genome it is given. A switch through
 * setReferenceGenomeAndAddORF empties the box and then appends the new genome's ORFs.
 */
package velmeLor.gui.widgets;

import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.util.struct.CopiedIterator;

/**
 * A JComboBox listing the ORFs of a reference genome
 */
public class JORFComboBox extends JComboBox {
	private static final long serialVersionUID = 3512207924147234067L;
	private Genome referenceGenome;

	public JORFComboBox() {
		super();
	}

	public JORFComboBox(ComboBoxModel aModel) {
		super(aModel);
	}

	public Genome getReferenceGenome() {
		return referenceGenome;
	}

	public void setReferenceGenome(Genome referenceGenome) {
		this.referenceGenome = referenceGenome;
	}

	public void addORF(ArrayList<ORF> orfList) {
		// Reads the ORFs from referenceGenome, so that field must be set before this runs; they
		// are added in list order.
		CopiedIterator<ORF> iter = new CopiedIterator<ORF>(referenceGenome.getOrfList().iterator());
		
		while (iter.hasNext()) {
			ORF orf = iter.next();
			
			addItem(orf);
		}
	}

	public void setReferenceGenomeAndAddORF(Genome referenceGenome) {
		this.referenceGenome = referenceGenome;
		
		setSelectedItem(-1);
		removeAllItems();
		
		addORF(referenceGenome.getOrfList());
	}
}
