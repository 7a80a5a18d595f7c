/*
 * Shows an ORF's sequence or a BLAST alignment as HTML in a left pane and a plain-text summary in
 * a right pane, side by side at 60% and 40% of the width. Content arrives only through the set
 * methods, because update does nothing. Pressing with the meta modifier on either pane records
 * that pane in currentArea and shows a one-item popup, whose Copy action then copies that pane's
 * selection.
 */
package velmeLor.gui;

import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

import velmeLor.Size;
import velmeLor.blast.BlastSet;
import velmeLor.genome.ORF;
import velmeLor.util.HTMLSequenceFormatter;
import velmeLor.util.PlatformUtils;
import velmeLor.util.swing.PercentLayout;

/**
 * The panel for showing sequences and summaries.
 */
public class SeqPanel extends JPanel implements Observer, MouseListener, ActionListener {

	private static final long serialVersionUID = -1947316732150656096L;


	// ********** Instance variables **********

	private JTextPane seqArea;
	private JTextPane noteArea;
	/**
	 * Pane that opened the popup most recently; mousePressed sets it before the menu appears.
	 */
	private JTextPane currentArea;

	private JPopupMenu popupMenu;
	private JMenuItem copyItem;


	// ********** Constructor **********

	public SeqPanel() {
		setPreferredSize(Size.main_frame_south);

		seqArea = new JTextPane();
		noteArea = new JTextPane();
		popupMenu = new JPopupMenu();
		copyItem = new JMenuItem(UICaption.popup_menuitem_copy);

		popupMenu.add(copyItem);
		copyItem.addActionListener(this);
		// Both panes share this listener; mousePressed gets the pane from the event.
		seqArea.addMouseListener(this);
		noteArea.addMouseListener(this);

		seqArea.setEditable(false);
		noteArea.setEditable(false);

		// The sequence pane renders formatted HTML, while the note pane shows raw text.
		seqArea.setContentType("text/html");
		noteArea.setContentType("text/plain");

		Font font = PlatformUtils.getPlatformSpecificFont();
		seqArea.setFont(font);
		noteArea.setFont(font);

		seqArea.setPreferredSize(Size.panel_seq_seq);
		noteArea.setPreferredSize(Size.panel_seq_note);

		JScrollPane scroll1 = new JScrollPane(seqArea,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scroll2 = new JScrollPane(noteArea,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Places the two scroll panes side by side, sized by the percentage constraints passed to
		// add.
		setLayout(new PercentLayout(PercentLayout.HORIZONTAL, 2));

		add(scroll1, "60%");
		add(scroll2, "40%");
	}


	/**
	 * Empty: this panel is filled by explicit calls, not by document notifications.
	 */
	@Override
	public void update(Observable o, Object arg) {
	}


	// ********** Public utility methods **********


	public void setSequence(ORF orf) {
		// With no sequence, a placeholder caption is shown instead of formatted text.
		if(orf.getSequence() == null) {
			seqArea.setText(UICaption.panel_seq_seq_no_sequence);
			return;
		}
		try {
			// If formatting fails, an error dialog appears and the pane keeps its previous
			// document.
			seqArea.setDocument(HTMLSequenceFormatter.format(orf.getSequence()));
		} catch(IOException ie) {
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_internal + UICaption.about_bug_report + UICaption.about_email, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
		} catch(BadLocationException be) {
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_internal + UICaption.about_bug_report + UICaption.about_email, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
		}
	}

	public void setOrfSummary(ORF orf) {
		if(orf.getSequence() == null) {
			// Without a sequence, only the brief summary is shown.
			noteArea.setText(orf.getBriefSummary());
			return;
		}
		noteArea.setText(orf.getSummary());
	}

	public void setAlignmentSummary(BlastSet set) {
		try {
			seqArea.setDocument(HTMLSequenceFormatter.format(set.getAlignmentStore()));
		} catch(IOException ie) {
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_internal + UICaption.about_bug_report + UICaption.about_email, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
		} catch(BadLocationException be) {
			JOptionPane.showMessageDialog(null, UICaption.dialog_exception_internal + UICaption.about_bug_report + UICaption.about_email, UICaption.dialog_caption_error, JOptionPane.ERROR_MESSAGE);
		}
		// Runs after the try block, so the summary still updates when alignment formatting fails.
		noteArea.setText(set.getSummary());
	}

	private static boolean canCopy(JTextPane pane) {
		// True only for a non-empty selection.
		if(pane.getSelectionStart() != pane.getSelectionEnd())
			return true;
		return false;
	}


	// ********** Event handler methods **********


	@Override
	public void mouseClicked(MouseEvent e) {
		// Do nothing.
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Do nothing.
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Do nothing.
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// The cast holds because this listener is registered only on the two text panes. Copy is
		// disabled when nothing is selected, and its caption is re-read from UICaption on each
		// press.
		if(e.getModifiers() == Event.META_MASK) {
			Component component = e.getComponent();
			JTextPane textPane = (JTextPane) component;
			copyItem.setEnabled(canCopy(textPane));
			copyItem.setText(UICaption.popup_menuitem_copy);
			currentArea = textPane;
			popupMenu.show(component, e.getX(), e.getY());
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Do nothing.
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// currentArea was set by the press that opened this menu, so it is set whenever the item
		// is clicked.
		if(e.getSource() == copyItem)
			currentArea.copy();
	}


	// ********** Other public utility methods **********

	public void clear() {
		seqArea.setText("");
		noteArea.setText("");
	}
}
