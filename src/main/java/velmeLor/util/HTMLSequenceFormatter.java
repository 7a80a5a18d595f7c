package velmeLor.util;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import velmeLor.blast.util.AlignmentStore;
import velmeLor.genome.Sequence;

/**
 * Util to format html sequence rendering
 * <p> Title: VelmeLor</p>
 */
public final class HTMLSequenceFormatter {
	/**Number of nucleotides per line*/
	public static final int LINE_CHARS = 60;

	/**Number of nucleotides per segment*/
	public static final int SEGMENT_CHARS = 10;

	/**
	 * Formats the given sequence into a styled document
	 * @param sequence Sequence
	 * @return Document
	 * @throws IOException, BadLocationException
	 */
	public static Document format(Sequence sequence) throws IOException , BadLocationException
	{
		// A fresh kit and document are built on every call, so no parsing state is shared between
		// renders.
		HTMLEditorKit editorKit = new HTMLEditorKit();
		HTMLDocument doc = (HTMLDocument)editorKit.createDefaultDocument();;
		// The whole header-to-footer page is parsed in at offset 0 of the empty document; a null
		// sequence string fails before anything is read.
		editorKit.read(new StringReader(HTMLUtils.renderSequence(sequence.getSequence(), true)),
				doc, 0);
		return doc;
	}

	/**
	 * Formats the given alignment result store into a styled document
	 * @param alignmentStore AlignmentStore
	 * @return Document
	 * @throws IOException, BadLocationException
	 */
	public static Document format(AlignmentStore alignmentStore) throws IOException , BadLocationException
	{
		// The store's HTML is read exactly as it comes back, so it must already be a complete html
		// page.
		HTMLEditorKit editorKit = new HTMLEditorKit();
		HTMLDocument doc = (HTMLDocument)editorKit.createDefaultDocument();;
		editorKit.read(new StringReader(alignmentStore.getHTMLAlignment()),
				doc, 0);
		return doc;
	}
}
