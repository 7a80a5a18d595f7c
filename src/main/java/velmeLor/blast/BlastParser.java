/*
 * Reads a plain-text BLASTN report line by line and builds one BlastSet per alignment, matching
 * each line against the regular expressions below in a fixed order. The set being filled is
 * flushed when a new query, subject or score line follows a subject sequence line. It is added to
 * the list if the filter accepts it, passed to SNPFinder, and replaced by a new set that carries
 * over the names and lengths still in force. run() wraps parse() with a progress bar and, on
 * success, attaches the collected sets to the document's genomes and refreshes its views. The
 * state flags are fields, so they persist between calls to parse().
 */
package velmeLor.blast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import velmeLor.AlignmentParser;
import velmeLor.Document;
import velmeLor.Parameter;
import velmeLor.blast.util.SNPFinder;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.ProgressBar;
import velmeLor.util.Utils;

public class BlastParser implements AlignmentParser, Runnable
{
	private String path;
	private Document document;

	public static final byte BLASTN = 1;
	public static final byte BLASTP = 2;
	public static final byte BLASTX = 3;
	public static final byte TBLASTN = 4;
	public static final byte TBLASTX = 5;

	/**
	 * Selects the report format; parse() handles only BLASTN and returns false for any other
	 * value.
	 */
	public byte program = BLASTN;

	private BlastList blastList;

	private static final Pattern m_Query = Pattern.compile("^Query= (\\S+)$");
	private static final Pattern m_Subject = Pattern.compile("^>(\\S*)");
	private static final Pattern m_Annotation = Pattern.compile("^>\\S*\\s+(\\S.*)$");
	private static final Pattern m_QuerySeq = Pattern.compile("^Query:\\s+(\\d+)\\s+(\\S+)\\s+(\\d+)");		// sequence pattern
	private static final Pattern m_SubjectSeq = Pattern.compile("^Sbjct:\\s+(\\d+)\\s+(\\S+)\\s+(\\d+)");
	private static final Pattern m_Letters = Pattern.compile("^\\s*\\((\\S+)\\s+letters\\)");	// (1440 letters)
	private static final Pattern m_Length = Pattern.compile("^\\s*Length = (\\d+)");
	/**
	 * Group 1 is the bit score text and group 2 the expect value, for lines where Expect has no
	 * parenthesised count.
	 */
	private static final Pattern m_Score = Pattern.compile("^\\s*Score = (.+) bits.+Expect =\\s+(\\S+)\\s*");
	/**
	 * Covers the form "Expect(2) = ..."; unlike m_Score it is not anchored to the line start.
	 */
	private static final Pattern m_Score2 = Pattern.compile("Score = (.+) bits.+Expect\\(\\d+\\) =\\s+(\\S+)\\s*");
	/**
	 * Groups are the matched count, the aligned length and up to four characters of percent, so
	 * "Identities = 8/10 (80%)" gives 8, 10 and 80.
	 */
	private static final Pattern m_Identities = Pattern.compile("^\\s*Identities = (\\d+)/(\\d+)\\s+\\((.{0,4})%\\)");	// Identities = 8/8 (%)
	private static final Pattern m_Strand = Pattern.compile("^\\s*Strand = (\\S+)\\s*/\\s*(\\S+)");

	/**
	 * Set once a Sbjct line has been read, meaning the current set holds an alignment that must be
	 * flushed before the next one starts.
	 */
	private boolean isAnother;
	/**
	 * True between a '>' line and its "Length =" line, so that wrapped description lines are
	 * appended to the annotation.
	 */
	private boolean isAnnotation;
	/**
	 * isQuery and isSubject record that the begin coordinate for this alignment was already taken
	 * from its first sequence line.
	 */
	private boolean isQuery;
	private boolean isSubject;

	public BlastParser()
	{
		blastList = new BlastList();
	}

	public BlastParser(String path, Document document)
	{
		this();
		this.path = path;
		this.document = document;
	}

	public BlastList getBlastList()
	{
		return blastList;
	}

	public boolean parse(String path)
	{
		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path))));
			boolean result = false;

			switch (program)
			{
			case BLASTN:
				result = parseBlastN(br);
				break;
			default:
				return false;
			}

			return result;
		}
		catch (FileNotFoundException fnfe)
		{
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io, UICaption.dialog_caption_error,
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	private boolean parseBlastN(BufferedReader br)
	{
		String line;
		Matcher m;
		// Thresholds are read from Parameter on each call, so changes to them apply to the next
		// parse.
		BlastFilter filter = new BlastFilter(Parameter.blast_filter_score, Parameter.blast_filter_expect, Parameter.blast_filter_overlap, Parameter.blast_filter_identity1, Parameter.blast_filter_identity2);
		SNPFinder snpFinder = new SNPFinder();
		BlastSet set = new BlastSet();

		// The resource form closes the reader on every exit, including the exceptions caught
		// below.
		try (br)
		{
			while ((line = br.readLine()) != null)
			{
				if ((m = m_Query.matcher(line)).find())
				{
					// A new query ends the previous alignment; the fresh set starts with no names
					// or lengths.
					if (isAnother)
					{
						if (filter.test(set)) blastList.add(set);
						isQuery = isSubject = isAnother = false;
						snpFinder.find(set);
						set = new BlastSet();
					}
					set.setQName(m.group(1));
				}
				else if ((m = m_Letters.matcher(line)).find())
					set.setQLen(m.group(1));
				else if ((m = m_Subject.matcher(line)).find())
				{
					if (isAnother)
					{
						if (filter.test(set)) blastList.add(set);
						isQuery = isSubject = isAnother = false;
						snpFinder.find(set);
						// A new subject under the same query keeps the query name and length.
						int qLen = set.getQLen();
						set = new BlastSet(set.getQName());
						set.setQLen(Integer.toString(qLen));
					}
					set.setSName(m.group(1));
					if ((m = m_Annotation.matcher(line)).find()) set.setAnnotation(m.group(1));
					// From here until "Length =", any line that matches none of the earlier
					// patterns is taken as annotation, because that branch is tested before the
					// score, identity and sequence checks.
					isAnnotation = true;
				}
				else if ((m = m_Length.matcher(line)).find())
				{
					set.setSLen(m.group(1));
					isAnnotation = false;
				}
				else if (isAnnotation)
					set.addAnnotation(Utils.removeSpaceFromBegin(line));
				else if ((m = m_Score.matcher(line)).find() || (m = m_Score2.matcher(line)).find())
				{
					// A score line under the same subject, with a finished alignment pending,
					// means another alignment of the same pair begins.
					if (isAnother)
					{
						if (filter.test(set)) blastList.add(set);
						isQuery = isSubject = isAnother = false;
						snpFinder.find(set);
						// Another alignment of the same pair keeps both names, lengths and the
						// annotation, and starts fresh on scores, coordinates and sequences.
						BlastSet last = set;
						set = new BlastSet(last.getQName(), last.getSName());
						set.setQLen(Integer.toString(last.getQLen()));
						set.setSLen(Integer.toString(last.getSLen()));
						set.setAnnotation(last.getAnnotation());
					}
					set.setScore(m.group(1));
					set.setExpect(m.group(2));
				}
				else if ((m = m_Identities.matcher(line)).find())
				{
					set.setIdentity1(m.group(1));
					set.setIdentity2(m.group(2));
					set.setOverlap(m.group(3));
				}
				else if ((m = m_Strand.matcher(line)).find())
				{
					set.setStrand1(m.group(1));
					set.setStrand2(m.group(2));
				}
				else if ((m = m_QuerySeq.matcher(line)).find())
				{
					// Only the first Query line sets the begin, while every line updates the end,
					// so "Query: 1 ... 60" then "Query: 61 ... 120" gives qBegin 1 and qEnd 120.
					if (!isQuery) set.setQBegin(m.group(1));
					set.addQSeq(m.group(2), m.group(1), m.group(3));
					set.setQEnd(m.group(3));
					isQuery = true;
				}
				else if ((m = m_SubjectSeq.matcher(line)).find())
				{
					if (!isSubject) set.setSBegin(m.group(1));
					set.addSSeq(m.group(2), m.group(1), m.group(3));
					set.setSEnd(m.group(3));
					// Only a Sbjct line arms isAnother, so a set is never flushed before it has at
					// least one subject sequence line.
					isSubject = isAnother = true;
				}
			}

			// Flushes the last alignment, which has no following header line to trigger it.
			if (isAnother)
			{
				if (filter.test(set)) blastList.add(set);
				isQuery = isSubject = isAnother = false;
				snpFinder.find(set);
				set = new BlastSet(set.getQName(), set.getSName());
			}

			br.close();

			System.gc();

			return true;

		}
		catch (IOException ioe)
		{
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io, UICaption.dialog_caption_error,
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		catch (NumberFormatException nfe)
		{
			// A malformed number from any setter aborts the whole parse; sets already added stay
			// in blastList, but run() attaches nothing because parse returns false.
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_parse_int_number_format, UICaption.dialog_caption_error,
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	public void run()
	{
		ProgressBar progressBar = new ProgressBar(UICaption.progress_caption_parse_blast, UICaption.progress_label_parse_blast, true);
		progressBar.setVisible(true);

		// parse file
		if (parse(path))
		{
			// Reached only when parsing succeeded; the sets are attached to the query genome
			// together with the subject genome.
			document.getQueryGenome().attachBlastSets(blastList, document.getSubjectGenome());
			document.updateAllViews();
		}

		// The progress bar is closed whether or not parsing succeeded.
		progressBar.dispose();
	}
}
