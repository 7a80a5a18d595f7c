package velmeLor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import velmeLor.gui.UICaption;

/**
 * Test helper: does what a person does with the program's windows. Menu items are clicked on the
 * event thread without waiting, and the modal dialogs they open are answered from the test thread.
 */
class Gui {
	/**
	 * Every wait gives up after 60 seconds.
	 */
	static final long TIMEOUT = 60000;

	/**
	 * Waits for the call on the event thread and rethrows what it threw unwrapped. It must not be
	 * called from the event thread itself.
	 */
	static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}

	static void run(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		// The condition is read on the event thread every 50 ms; the time limit is checked only
		// after a false result.
		while (!onEdt(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	/**
	 * Clicks without waiting, as the click may open a modal dialog.
	 */
	static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/**
	 * Depth-first, parents before their children; the indexes callers use follow this order.
	 */
	static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(find((Container) component, type));
		}
		return found;
	}

	/**
	 * Waits for the showing dialog with this title, or holding a component of this type.
	 */
	static JDialog dialog(Object titleOrType) throws Exception {
		AtomicReference<JDialog> found = new AtomicReference<JDialog>();
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				// Matches by title, or, when given a Class, any dialog holding such a component;
				// the first match wins.
				if (window.isShowing() && window instanceof JDialog && (titleOrType.equals(((JDialog) window).getTitle())
						|| titleOrType instanceof Class && !find((JDialog) window, (Class<?>) titleOrType).isEmpty())) {
					found.set((JDialog) window);
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	/**
	 * Chooses the option at this index of an option pane's dialog.
	 */
	static void answer(JDialog dialog, int option) throws Exception {
		run(() -> {
			JOptionPane pane = find(dialog, JOptionPane.class).get(0);
			// Message and confirm panes have no options array, so the index itself is the value (0
			// for OK or Yes); otherwise the option at that index is chosen.
			pane.setValue(pane.getOptions() == null ? Integer.valueOf(option) : pane.getOptions()[option]);
		});
		// Returns only once the dialog has closed.
		waitFor(() -> !dialog.isShowing());
	}

	/**
	 * Waits for a message with this title, closes it and gives its text.
	 */
	static String message(String title) throws Exception {
		JDialog dialog = dialog(title);
		// The text is read before the answer closes the dialog.
		String text = onEdt(() -> find(dialog, JOptionPane.class).get(0).getMessage().toString());
		answer(dialog, 0);
		return text;
	}

	static Main startMain() throws Exception {
		new UICaption(Locale.ENGLISH);
		// The window is built and shown on the event thread.
		return onEdt(() -> {
			Main main = new Main(new Document());
			main.setVisible(true);
			return main;
		});
	}

	/**
	 * Clicks the menu item, fills the dialog it opens (its text fields and combo boxes in their
	 * order), then chooses OK.
	 */
	static void use(AbstractButton item, String caption, String[] texts, int... indices) throws Exception {
		click(item);
		JDialog dialog = dialog(caption);
		run(() -> {
			List<JComboBox> combos = find(dialog, JComboBox.class);
			// Combo boxes are set before text fields, each in the order find gives.
			for (int i = 0; i < indices.length; i++)
				combos.get(i).setSelectedIndex(indices[i]);
			List<JTextField> fields = find(dialog, JTextField.class);
			for (int i = 0; i < texts.length; i++)
				fields.get(i).setText(texts[i]);
		});
		// Option 0 is OK.
		answer(dialog, 0);
	}
}
