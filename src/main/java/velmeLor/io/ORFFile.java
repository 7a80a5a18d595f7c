/*
 * Loads ORFs into a genome from a text file with one ORF per line, given as name, start, end and
 * strand. readFile picks a parser from the delimiter; the parser adds each ORF to the genome, and
 * each kind of parse failure becomes its own error dialog. On its own thread, run shows a progress
 * bar and reads the file. On success it starts a separate thread that loads the FASTA file at
 * path2, if one was given, then adds the genome to the document.
 */
package velmeLor.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;

import velmeLor.Document;
import velmeLor.genome.Genome;
import velmeLor.genome.ORF;
import velmeLor.gui.UICaption;
import velmeLor.gui.widgets.ProgressBar;
import velmeLor.util.Utils;

public class ORFFile implements FileIO, Runnable {
	// ORF formats
	public static final byte TAB = 1;
	public static final byte SPACE = 2;
	public static final byte COMMA = 3;
	public static final byte EXCEL = 4;
	
	/**
	 * The tabbed parser overwrites this on each line, so after a tab or space read it holds the
	 * kind of the last non-empty line.
	 */
	private byte delimiter;
	/**
	 * Counts every line passed to checkLine, empty ones included, and is never reset between
	 * reads.
	 */
	private int lineNum = 0;
	private String path;
	private String path2;
	private Genome genome;
	private Document document;

	public ORFFile() { delimiter = TAB; /* set TAB for default */ }
	private ORFFile(byte delimiter) {
		this();
		this.delimiter = delimiter;
	}
	public ORFFile(String path, Genome genome, Document document) {
		this();
		this.path = path;
		this.genome = genome;
		this.document = document;
	}
	public ORFFile(String path, Genome genome, Document document, byte delimiter) {
		this(delimiter);
		this.path = path;
		this.genome = genome;
		this.document = document;
	}
	public ORFFile(String path, String path2, Genome genome, Document document, byte delimiter) {
		this(path, genome, document, delimiter);
		this.path2 = path2;
	}
	public boolean readFile(String path, Genome genome) {
		try(FileInputStream fis = new FileInputStream(new File(path));
				BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
			// TAB and SPACE share one parser that detects the delimiter on each line; EXCEL reads
			// nothing and still returns true.
			switch(delimiter) {
				case TAB:
				case SPACE: tabbed(br, genome); break;
				case COMMA: csv(br, genome); break;
				case EXCEL: excel(br, genome); break;
			}
			br.close();
			fis.close();
		} catch(IOException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io_orf, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
		catch(IndexOutOfBoundsException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_orf_index_out_of_bounds, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
		catch(NumberFormatException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_parse_int_number_format , UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
		catch(BadCharException e) { JOptionPane.showMessageDialog(null, e.getMessage(), UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
		return true;
	}
	/**
	 * A line with fewer than four fields fails at the field access with IndexOutOfBoundsException.
	 * That ends the whole read, and the ORFs added before it stay in the genome.
	 */
	private void tabbed(BufferedReader br, Genome genome) throws IOException, IndexOutOfBoundsException, NumberFormatException, BadCharException {
		String line = null;
		while((line = br.readLine()) != null) {
			if(!checkLine(line)) continue;
			
			// check if the line is tab-delimited or not
			delimiter = line.indexOf('\t') == -1 ? SPACE : TAB;
			// For example, orf1, 10, 200 and + separated by tabs are split on runs of tabs, while
			// the same fields separated by spaces are split on runs of whitespace.
			String v[];
			// split orf informations
			if(delimiter == TAB) v = line.split("\\t+");
			else v = line.split("\\s+");
			// remove the double quotes and comma if the gene location is formated as excel format
			if(v[1].indexOf('"') != -1 && v[1].indexOf(',') != -1 && v[2].indexOf('"') != -1 && v[2].indexOf('"') != -1)
				genome.addORF(new ORF(v[0], Utils.toIntegar(v[1]), Utils.toIntegar(v[2]), Utils.toStrand(v[3])));
			else
				genome.addORF(new ORF(v[0], Integer.parseInt(v[1]), Integer.parseInt(v[2]), Utils.toStrand(v[3])));
		}
	}
	private void csv(BufferedReader br, Genome genome) throws IOException, IndexOutOfBoundsException, NumberFormatException, BadCharException {
		String line = null;
		while((line = br.readLine()) != null) {
			if(!checkLine(line)) continue;
				
			// Every comma splits and parseInt does not trim, so orf1,10,200,+ loads but orf1, 10,
			// 200, + fails with NumberFormatException.
			String v[] = line.split(",");
			genome.addORF(new ORF(v[0], Integer.parseInt(v[1]), Integer.parseInt(v[2]), Utils.toStrand(v[3])));
		}
	}
	private void excel(BufferedReader br, Genome genome) throws IOException, IndexOutOfBoundsException {
		// excel format is not implemented, nothing is read
	}
	// check if the line is valid
	private boolean checkLine(String line) {
		lineNum++;
		// Only the empty string is skipped; a line of only spaces passes here and then fails at
		// the field access.
		if(line.equals("")) return false;
		return true;
	}
	public void run() {
		ProgressBar progressBar = new ProgressBar(UICaption.progress_caption_load_orf, UICaption.progress_label_load_orf, true);
		progressBar.setVisible(true);
		
		// The FASTA load is not awaited, so the genome may reach the document before its sequences
		// are attached; that loader makes its own progress bar.
		if(readFile(path, genome)) {
			if(path2 != null) new Thread(new FastaFile(path2, genome)).start();
			document.addGenome(genome); // add genome to document
		}
		progressBar.dispose();
	}
}
