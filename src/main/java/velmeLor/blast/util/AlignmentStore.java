/*
 * Collects alignment rows as query/subject pairs and renders them as plain text or as HTML inside
 * a pre block. Each row takes two calls: startsWithQSeq creates a pending LineStore with the query
 * half, and endsWithSSeq fills in the subject half and appends the row to the list. Both renderers
 * walk the list in insertion order. For each row they print the query line, an annotation line and
 * the subject line, then a blank line. transverseCount passes every differing column of every row
 * to SNP.transverse.
 */
package velmeLor.blast.util;

import java.util.ArrayList;
import java.util.Iterator;

import velmeLor.genome.SNP;
import velmeLor.util.HTMLUtils;

/**
 * used to render alignment in the format like<br>
 * 1 ACGT 4 <br>
 * .... <br>
 * 4 ACGT 1
 * 
 */
public class AlignmentStore {
	public static final String SPACE = " ";

	public static final String SPACE2 = "  ";

	public static final String SPACE3 = "   ";

	public static final String SPACE4 = "    ";

	public static final String SPACE5 = "     ";

	public static final String SPACE6 = "      ";

	private ArrayList<LineStore> lineList;

	/**
	 * This is null until the first startsWithQSeq, so calling endsWithSSeq first throws
	 * NullPointerException.
	 */
	private LineStore tempLineStore;

	public AlignmentStore() {
		lineList = new ArrayList<LineStore>();
	}

	/**
	 * Must be called before endsWithSSeq. It starts a new line whose query half is filled here.
	 */
	public void startsWithQSeq(String seq, int begin, int end) {
		tempLineStore = new LineStore();
		tempLineStore.qBegin = begin;
		tempLineStore.qEnd = end;
		tempLineStore.qSeq = seq;
	}

	/**
	 * The same object stays in tempLineStore after it is added. Calling this twice without a new
	 * startsWithQSeq adds one LineStore twice, and the second call's values overwrite the first.
	 */
	public void endsWithSSeq(String seq, int begin, int end) {
		tempLineStore.sBegin = begin;
		tempLineStore.sEnd = end;
		tempLineStore.sSeq = seq;
		lineList.add(tempLineStore);
	}

	/**
	 * Right-aligns a position in five columns, e.g. 42 gets three spaces for "   42" and 10000
	 * none. Negative numbers take the first branch.
	 */
	public static String addSpaces(int num) {
		if (num < 10)
			return SPACE4;
		else if (num < 100)
			return SPACE3;
		else if (num < 1000)
			return SPACE2;
		else if (num < 10000)
			return SPACE;
		else
			return "";
	}

	public String getHTMLAlignment() {
		StringBuffer buf = new StringBuffer("<html><head></head><body><pre>");
		Iterator<LineStore> iter = lineList.iterator();
		while (iter.hasNext()) {
			LineStore line = iter.next();
			buf.append(HTMLUtils.addSpaces(line.qBegin)).append(line.qBegin)
					.append("&nbsp;").append(
							HTMLUtils.renderNucleotides(line.qSeq)).append(
							"&nbsp;").append(line.qEnd).append("<br>");
			line.annotate(buf, true);
			buf.append("<br>");
			buf.append(HTMLUtils.addSpaces(line.sBegin)).append(line.sBegin)
					.append("&nbsp;").append(
							HTMLUtils.renderNucleotides(line.sSeq)).append(
							"&nbsp;").append(line.sEnd).append("<br>");
			buf.append("<br>");
		}
		return buf.toString();
	}

	public void transverseCount() {
		Iterator<LineStore> iter = lineList.iterator();
		while (iter.hasNext()) {
			LineStore line = iter.next();
			line.transverseCount();
		}
	}

	public String getAlignment() {
		StringBuffer buf = new StringBuffer();
		Iterator<LineStore> iter = lineList.iterator();
		while (iter.hasNext()) {
			LineStore line = iter.next();
			// Pads the position to five columns, e.g. 42 becomes "   42", then adds a space;
			// annotate's six-space indent matches this, so marks line up under the bases.
			buf.append(addSpaces(line.qBegin)).append(line.qBegin).append(' ')
					.append(line.qSeq).append(' ').append(line.qEnd).append(
							'\n');
			line.annotate(buf, false);
			buf.append('\n');
			buf.append(addSpaces(line.sBegin)).append(line.sBegin).append(' ')
					.append(line.sSeq).append(' ').append(line.sEnd).append(
							'\n');
			buf.append('\n');
		}
		return buf.toString();
	}

	class LineStore {
		int qBegin;

		int qEnd;

		int sBegin;

		int sEnd;

		String qSeq;

		String sSeq;

		public LineStore() {
		}

		/**
		 * Writes the indent, then one mark per column: '.' where either side is '-',
		 * SNP.getTransverseSymbol for a mismatch, and a space for a match. For example, query AC-T
		 * against subject AGGT gives space, symbol, '.', space.
		 */
		public void annotate(StringBuffer buf, boolean isHTML) {
			String space = isHTML ? "&nbsp;" : SPACE;
			if (isHTML)
				buf.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
			else
				buf.append(SPACE6);
			for (int i = 0; i < qSeq.length(); i++) {
				char qBase = qSeq.charAt(i);
				char sBase = sSeq.charAt(i);
				if (qBase == '-' || sBase == '-') {
					buf.append('.');
				} else {
					if (qBase != sBase) {
						buf.append(SNP.getTransverseSymbol(qBase, sBase));
					} else {
						buf.append(space);
					}
				}
			}
		}

		public void transverseCount() {
			for (int i = 0; i < qSeq.length(); i++) {
				char qBase = qSeq.charAt(i);
				char sBase = sSeq.charAt(i);
				if (qBase != sBase) {
					SNP.transverse(qBase, sBase);
				}
			}
		}

		public String annotate() {
			StringBuffer buf = new StringBuffer();
			annotate(buf, false);
			return buf.toString();
		}

	}
}
