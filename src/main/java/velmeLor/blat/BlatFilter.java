/*
 * Accepts a hit whose match fraction of query or target size exceeds the threshold.
 */
package velmeLor.blat;

class BlatFilter {
	private float filter;

	public BlatFilter(float filter) {
		this.filter = filter;
	}

	public boolean test(BlatSet set) {
		return set.getQPercent() > filter || set.getTPercent() > filter;
	}
}
