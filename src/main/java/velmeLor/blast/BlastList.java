/*
 * Collects parsed alignment sets in insertion order, optionally tied to a query and a subject
 * genome, and lets callers iterate them or merge in another list's sets.
 */
package velmeLor.blast;

import java.util.ArrayList;
import java.util.Iterator;

import velmeLor.genome.Genome;

public class BlastList implements Iterable<BlastSet>
{
	private ArrayList<BlastSet> blastList;
	private Genome queryGenome;
	private Genome subjectGenome;

	public BlastList()
	{
		blastList = new ArrayList<BlastSet>();
	}
	
	public BlastList(Genome queryGenome, Genome subjectGenome)
	{
		this();
		this.queryGenome = queryGenome;
		this.subjectGenome = subjectGenome;
	}

	/**
	 * Returns the backing list itself, so changes made through it alter this object.
	 */
	public ArrayList<BlastSet> getBlastSets()
	{
		return blastList;
	}

	public void add(BlastSet blastSet)
	{
		blastList.add(blastSet);
	}

	/**
	 * Appends every set of the other list; its genomes are not copied.
	 */
	public void add(BlastList blastList)
	{
		this.blastList.addAll(blastList.getBlastSets());
	}

	public Iterator<BlastSet> iterator()
	{
		return blastList.iterator();
	}

	public Genome getQueryGenome()
	{
		return queryGenome;
	}

	public Genome getSubjectGenome()
	{
		return subjectGenome;
	}

	public void setQueryGenome(Genome queryGenome)
	{
		this.queryGenome = queryGenome;
	}

	public void setSubjectGenome(Genome subjectGenome)
	{
		this.subjectGenome = subjectGenome;
	}
}
