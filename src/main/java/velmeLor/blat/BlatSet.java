/*
 * Parses one tab-separated BLAT line into counts, names, sizes and coordinates, and reports the
 * match count as a fraction of the query or target size. Only the first entry of the
 * comma-separated block-size and block-start lists is kept.
 */
package velmeLor.blat;

/**
 * encapuslate a piece of data which describes the similarity between a query seq
 * and a target seq<br>
 * 
 */
public class BlatSet {
	private int match;

	private int QgapCount;

	private int TgapCount;

	private boolean strand;

	private String qname;

	private int qsize;

	private int qstart;

	private int qend;

	private String tname;

	private int tsize;

	private int tstart;

	private int tend;

	private int blockSizes;

	private int qStarts;

	private int tStarts;

	/**
	 * Reads fields 0, 4, 6, 8 to 16 and 18 to 20; the rest are ignored. strand is true only for an
	 * exact "+".
	 */
	public BlatSet(String line) throws NumberFormatException,
			BlatParserException {
		String[] v = line.split("\\t");
		if (v.length < 21)
			throw new BlatParserException(line + " is not BLAT format");
		match = Integer.parseInt(v[0]);
		QgapCount = Integer.parseInt(v[4]);
		TgapCount = Integer.parseInt(v[6]);
		strand = v[8].equals("+");
		qname = v[9];
		qsize = Integer.parseInt(v[10]);
		qstart = Integer.parseInt(v[11]);
		qend = Integer.parseInt(v[12]);
		tname = v[13];
		tsize = Integer.parseInt(v[14]);
		tstart = Integer.parseInt(v[15]);
		tend = Integer.parseInt(v[16]);
		blockSizes = Integer.parseInt(v[18].split(",")[0]);
		qStarts = Integer.parseInt(v[19].split(",")[0]);
		tStarts = Integer.parseInt(v[20].split(",")[0]);
	}

	/**
	 * matches count
	 */
	public int getMatch() {
		return match;
	}

	public int getQgapCount() {
		return QgapCount;
	}

	public int getTgapCount() {
		return TgapCount;
	}

	public boolean isStrand() {
		return strand;
	}

	public String getQname() {
		return qname;
	}

	public int getQsize() {
		return qsize;
	}

	/**
	 * count from 0
	 */
	public int getQstart() {
		return qstart;
	}

	/**
	 * count from 0
	 */
	public int getQend() {
		return qend;
	}

	public String getTname() {
		return tname;
	}

	public int getTsize() {
		return tsize;
	}

	/**
	 * count from 0
	 */
	public int getTstart() {
		return tstart;
	}

	/**
	 * count from 0
	 */
	public int getTend() {
		return tend;
	}

	public int getBlockSizes() {
		return blockSizes;
	}

	public int getQStarts() {
		return qStarts;
	}

	public int getTStarts() {
		return tStarts;
	}

	/**
	 * Uses float division, e.g. 90 matches over a qsize of 120 gives 0.75. A qsize of 0 gives
	 * Infinity or NaN instead of throwing.
	 */
	public float getQPercent() {
		return (float) match / qsize;
	}

	public float getTPercent() {
		return (float) match / tsize;
	}
}
