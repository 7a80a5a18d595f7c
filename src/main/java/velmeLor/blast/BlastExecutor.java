package velmeLor.blast;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import velmeLor.Document;
import velmeLor.Parameter;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.ProgressBar;
import velmeLor.io.FastaFile;

/**
 * Runs formatdb and blastall (Tool > Option > Path locates them) on the ORF sequences of the
 * document's query and subject genomes, then reads the output as Open alignment does.
 */
public class BlastExecutor implements Runnable {
	public static final String[] MATRICES = { "BLOSUM62", "BLOSUM45", "BLOSUM80", "PAM30", "PAM70" };

	/**
	 * The whole string must match: digits, an optional fraction and an optional exponent with an
	 * optional minus. "1e-10" passes; "-1", ".5" and "1e+5" fail.
	 */
	private static final Pattern THRESHOLDS = Pattern.compile("\\d+(\\.\\d+)?([eE]-?\\d+)?");

	private Document document;
	private String matrix;
	private String thresholds;
	private boolean filters;

	public BlastExecutor(Document document, String matrix, String thresholds, boolean filters) {
		this.document = document;
		this.matrix = matrix;
		this.thresholds = thresholds;
		this.filters = filters;
	}

	/**
	 * true for an expect value such as "10", "0.001" or "1e-10".
	 */
	public static boolean checkThresholdsFormat(String thresholds) {
		return THRESHOLDS.matcher(thresholds).matches();
	}

	/**
	 * Where the last BLAST output is written, and what Save alignment copies.
	 */
	public static String getOutputPath() {
		// temp_path keeps its trailing separator, so "/tmp/" gives "/tmp/blast_output.txt". Each
		// run overwrites this file.
		return Parameter.temp_path + "blast_output.txt";
	}

	/**
	 * Runs the command and waits for it; false, after the error dialog, when it can't be started
	 * or fails.
	 */
	private static boolean exec(String... command) {
		try {
			// Output and errors are merged and discarded, so the child can't block on a full pipe;
			// the exit code alone tells success.
			Process process = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			// A non-zero exit, an IOException or an interrupt all fall through to the error
			// dialog.
			if (process.waitFor() == 0)
				return true;
		} catch (IOException e) {
		} catch (InterruptedException e) {
		}
		JOptionPane.showMessageDialog(null, UICaption.dialog_exception_runtime_exec,
				UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
		return false;
	}

	public void run() {
		ProgressBar progressBar = new ProgressBar(UICaption.progress_caption_run_blast, UICaption.progress_label_run_blast, true);
		progressBar.setVisible(true);

		String query = Parameter.temp_path + "query.fas";
		String subject = Parameter.temp_path + "subject.fas";
		// && stops at the first failure: both FASTA files, then formatdb builds the subject
		// database that blastall searches.
		boolean success = FastaFile.writeFile(query, document.getQueryGenome())
				&& FastaFile.writeFile(subject, document.getSubjectGenome())
				&& exec(Parameter.path_program_formatdb, "-i", subject, "-p", "F")
				&& exec(Parameter.path_program_blastall, "-p", "blastn", "-i", query, "-d", subject,
						"-M", matrix, "-e", thresholds, "-F", filters ? "T" : "F", "-o", getOutputPath());
		// The bar closes whether or not a step failed.
		progressBar.dispose();

		// Parsed on this worker thread rather than a new one.
		if (success)
			new BlastParser(getOutputPath(), document).run();
	}
}
