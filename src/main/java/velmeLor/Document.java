package velmeLor;

import java.util.ArrayList;
import java.util.Observable;

import velmeLor.genome.Genome;

/**
 * The loaded genomes and the chosen query/subject pair; the views observe it.
 */
public class Document extends Observable {
	private ArrayList<Genome> genomes = new ArrayList<Genome>();
	private Genome queryGenome;
	private Genome subjectGenome;

	public ArrayList<Genome> getGenomes() {
		return genomes;
	}

	/**
	 * The first genome added becomes the query, the second the subject.
	 */
	public void addGenome(Genome genome) {
		genomes.add(genome);
		// A third or later genome only joins the list; the pair then changes only through
		// setQuerySubjectGenome.
		if (queryGenome == null)
			queryGenome = genome;
		else if (subjectGenome == null)
			subjectGenome = genome;
		updateAllViews();
	}

	public Genome getQueryGenome() {
		return queryGenome;
	}

	public Genome getSubjectGenome() {
		return subjectGenome;
	}

	/**
	 * Takes the genomes at these indices of getGenomes() as the pair.
	 */
	public void setQuerySubjectGenome(int queryId, int subjectId) {
		// An index outside getGenomes() throws IndexOutOfBoundsException, and then no observer is
		// told.
		queryGenome = genomes.get(queryId);
		subjectGenome = genomes.get(subjectId);
		updateAllViews();
	}

	public void clear() {
		genomes.clear();
		queryGenome = null;
		subjectGenome = null;
		updateAllViews();
	}

	public void updateAllViews() {
		// notifyObservers does nothing unless setChanged is called first.
		setChanged();
		notifyObservers();
	}
}
