/*
 * Hosts the settings window: a tabbed pane with the alignment and path tabs above a row of OK,
 * Cancel and Apply buttons, split 88% to 12% of the height. The frame itself listens to all three
 * buttons. Saving goes through each tab's ApplyTab.save in turn.
 */
package velmeLor.gui.dialogs;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import velmeLor.Size;
import velmeLor.gui.UICaption;
import velmeLor.util.swing.PercentLayout;
import velmeLor.util.swing.SwingUtils;

/**
 * @class OptionSheet, a frame which provide the windows to change some
 *        parameters.
 */

public class OptionSheet extends JFrame implements ActionListener {
	private static final long serialVersionUID = -4223436951383004270L;
	private JButton btnOK;
	private JButton btnCancel;
	private JButton btnApply;
	private JTabbedPane tabbedPane = new JTabbedPane();
	private AlignTab alignTab;
	private PathTab pathTab;

	public OptionSheet() {
		super(UICaption.optionframe_title);

		JPanel lowerPanel = new JPanel(new FlowLayout());
		this.btnOK = new JButton(UICaption.dialog_option_ok);
		this.btnCancel = new JButton(UICaption.dialog_option_cancel);
		this.btnApply = new JButton(UICaption.dialog_option_apply);

		this.btnOK.addActionListener(this);
		this.btnCancel.addActionListener(this);
		this.btnApply.addActionListener(this);

		setLayout(new PercentLayout(PercentLayout.VERTICAL, 2));

		this.alignTab = new AlignTab();
		this.pathTab = new PathTab();

		this.tabbedPane.addTab(UICaption.option_panel_caption_align,
				this.alignTab);
		this.tabbedPane.addTab(UICaption.option_panel_caption_path,
				this.pathTab);

		lowerPanel.add(this.btnOK);
		lowerPanel.add(this.btnCancel);
		lowerPanel.add(this.btnApply);
		add(this.tabbedPane, "88%");
		add(lowerPanel, "12%");

		setSize(Size.option_frame);
		SwingUtils.centerScreen(this);
	}

	private void changed() {
	}

	/**
	 * The alignment tab saves before the path tab, and each tab writes straight into Parameter.
	 */
	private void save() {
		this.alignTab.save();
		this.pathTab.save();

		JOptionPane.showMessageDialog(this,
				UICaption.dialog_label_save_settings_success);
	}

	private void exit() {
		dispose();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() != this.btnCancel) {
			save();
		}
		if (evt.getSource() != this.btnApply) {
			exit();
		}
	}
}
