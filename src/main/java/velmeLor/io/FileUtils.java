/*
 * Copies one file to another, either line by line as text or byte for byte as binary, and reports
 * failures in error dialogs. The static copy methods do the work directly. A FileUtils built with
 * paths, a file type and an operation runs the same copy on its own thread and then shows a
 * success dialog. The private constructors chain so the operation defaults to COPY and the type to
 * TEXTUAL before the public constructors set the paths.
 */
package velmeLor.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import velmeLor.gui.UICaption;

public class FileUtils implements Runnable {
	// type
	public static final byte BINARY = 0;
	public static final byte TEXTUAL = 1;
	// operation
	public static final byte COPY = 2;
	
	/**
	 * Any value other than TEXTUAL makes copy take the binary branch.
	 */
	private byte file = TEXTUAL;
	private byte operation;
	private String srcPath;
	private String destPath;
	
	private FileUtils() { operation = COPY; }
	private FileUtils(byte operation) {
		this();
		this.operation = operation;
	}
	private FileUtils(byte file, byte operation) {
		this(operation);
		this.file = file;
	}
	public FileUtils(String srcPath, String destPath, byte operation) {
		this(operation);
		// This constructor always copies as text, whatever type the private constructors set.
		this.file = TEXTUAL;
		this.srcPath = srcPath;
		this.destPath = destPath;
	}
	public FileUtils(String srcPath, String destPath, byte file, byte operation) {
		this(file, operation);
		this.file = file;
		this.srcPath = srcPath;
		this.destPath = destPath;
	}
	public static boolean copy(String srcPath, String destPath, byte type) {
		// copy plain text file
		if(type == TEXTUAL) {
			// The text copy rewrites each line with println, so line endings become the platform
			// separator and a last line without one gains one.
			try(BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(srcPath)));
				PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(destPath)))))) {
				String line;
				
				while((line = in.readLine()) != null) {
					out.println(line);
				}
				in.close();
				// Closing flushes before the error check; the close at the end of the try then
				// finds the streams already closed. Because FileNotFoundException is an
				// IOException, its handler must stay first.
				out.close();
				// PrintWriter keeps write errors, such as a full disk, to itself until asked.
				if(out.checkError()) throw new IOException(destPath);
			}
			catch(FileNotFoundException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_not_found, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
			catch(IOException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
		} else {
		// copy binary file
			try(BufferedInputStream in = new BufferedInputStream(new FileInputStream(srcPath));
				BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destPath))) {
				
				// to write to buffer
				byte buf[] = new byte[1000];
				int count;
				// read returns -1 at the end of input and may fill less than the buffer, so only
				// count bytes are written each time.
				while((count = in.read(buf, 0, buf.length)) != -1) {
					out.write(buf, 0, count);
				}
				
				in.close();
				out.close();
			}
			catch(FileNotFoundException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_not_found, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
			catch(IOException e) { JOptionPane.showMessageDialog(null, UICaption.dialog_exception_file_io, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE); return false; }
		}
		
		return true;
	}
	/** copy plain text file */
	public static boolean copy(String srcPath, String destPath) { return copy(srcPath, destPath, TEXTUAL); }
	
	public void run() {
		boolean success = true;
		switch (operation) {
			// An operation other than COPY copies nothing, and the second switch then shows no
			// dialog.
			case COPY: success = copy(srcPath, destPath, file); break;
		}
		switch (operation) {
			case COPY: if(success) JOptionPane.showMessageDialog(null, UICaption.dialog_label_save_to_success+destPath, UICaption.dialog_caption_success, JOptionPane.INFORMATION_MESSAGE); break;
		}
	}
}
