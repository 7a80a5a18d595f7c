package velmeLor.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.genome.Sequence;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.ProgressBar;

/**
 * To read and write is file that follow the standard format of fasta, a simple representation of genome sequence that use a title
 * line that start with '>', then the following lines are the sequence, of which only letters are kept
 */
public class FastaFile implements FileIO, Runnable {
	/** the number of letter for each output sentence */
	public static final int LINE_CHARS = 60;
	private String path;
	private Genome genome;
	private ArrayList<Sequence> sequences = new ArrayList<Sequence>();
	private ProgressBar progressBar;

	public FastaFile() { }
	public FastaFile(String path, Genome genome) {
		this();
		this.path = path;
		this.genome = genome;
	}
	public FastaFile(String path, Genome genome, ProgressBar progressBar) {
		this(path, genome);
		this.progressBar = progressBar;
	}
	public ArrayList<Sequence> getSequences() { return sequences; }
	/**
	 * Each title line closes the previous record; a record is kept only if it has a non-empty name
	 * and at least one letter of sequence.
	 */
	public boolean readFile(String path, Genome genome) {
		String name = null;
		StringBuffer seq = new StringBuffer();
		String line = null;
		
		try(FileInputStream fis = new FileInputStream(path);
				BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
			
			while((line = br.readLine()) != null) {
				// skip empty line
				if(line.length() == 0) continue;
				if(line.charAt(0) == '>') {
					if(name != null && !name.equals("") && seq.length() != 0)
						sequences.add(new Sequence(name, seq.toString()));
					// The name is the whole title line after '>', spaces and descriptions
					// included.
					name = line.substring(1);
					seq.delete(0, seq.length());
				} else
					appendSequence(seq, line);
			}
			// The last record has no following title line, so it is flushed after the loop.
			if(name != null && !name.equals("") && seq.length() != 0)
				sequences.add(new Sequence(name, seq.toString()));
			// Leaving the try, on any path, closes the reader.
			if(sequences.size() == 0) {
				JOptionPane.showMessageDialog(null, UICaption.dialog_error_fasta_contains_no_sequence,  UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
				return false;
			}
			br.close();
			fis.close();
		} catch(IOException e) {
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io_fasta, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	public static boolean writeFile(String path, Genome genome) {
		try {
			PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(path)))));
			for(ORF orf: genome.getOrfList()) {
				if(orf.getSequence() == null) continue;;
				out.println(">" + orf.getName());
				intoLines(orf.getSequence().getSequence(), out);
			}
			out.close();
			// PrintWriter keeps write errors, such as a full disk, to itself until asked.
			if(out.checkError()) throw new IOException(path);
		} catch(Exception e) {
			JOptionPane.showMessageDialog(null, UICaption.dialog_error_file_not_writable, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	/**
	 * skip non-character letter in the line like space, return, tab, etc.
	 * */
	protected void appendSequence(StringBuffer seq, String line) {
		char ch;
		// Keeps only letters, so digits, gaps and whitespace never reach a Sequence.
		for(int i = 0; i != line.length(); i++) {
			ch = line.charAt(i);
			if(Character.isLetter(ch)) {
				seq.append(ch);
			}
		}
	}
	/**
	 * Writes LINE_CHARS letters per line; the final line gets the remainder. With 130 letters: 60,
	 * 60, then 10. With exactly 60 the loop does not run and one full line is written; an empty
	 * sequence writes one empty line.
	 */
	private static void intoLines(String sequence, PrintWriter out) {
		int length = sequence.length();
		int i;
		
		for(i = 0; i < length - LINE_CHARS; i += LINE_CHARS) {
			out.println(sequence.substring(i, i + LINE_CHARS));
		}
		out.println(sequence.substring(i, length));
	}
	public void run() {
		boolean createProgressBar = false;
		// A caller-supplied bar is shown but left for the caller to dispose.
		if(progressBar == null) createProgressBar = true;
		
		if(createProgressBar) progressBar = new ProgressBar(UICaption.progress_caption_load_fasta, UICaption.progress_label_load_fasta, true);
		progressBar.setVisible(true);
		// Sequences are attached only when reading succeeded and found at least one record.
		if(readFile(path, genome)) genome.attachSequences(sequences);
		if(createProgressBar) progressBar.dispose();
	}
}
