/*
 * Accepts an alignment set only when its score and overlap percent reach their minimums and its
 * expect value stays at or under the maximum.
 */
package velmeLor.blast;

class BlastFilter
{
	private int score;
	private int expect;
	private int overlap;
	private int identity1;
	private int identity2;
	
	public BlastFilter(int score, int expect, int overlap, int identity1, int identity2)
	{
		this.score = score;
		this.expect = expect;
		this.overlap = overlap;
		this.identity1 = identity1;
		this.identity2 = identity2;
	}
	
	public boolean test(BlastSet set)
	{
		if (set.getScore() >= score && set.getExpect() <= expect && set.getOverlapPercent() >= overlap) return true;
		return false;
	}
}
