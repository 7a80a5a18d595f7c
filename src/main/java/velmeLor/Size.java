/*
 * Preferred sizes, in pixels, are held as shared Dimension constants; for example, Main's
 * navigator and InDelPanel both take main_frame_west.
 */
package velmeLor;

import java.awt.Dimension;

/**
 * Preferred sizes of the main window's parts and of the dialogs.
 */
public class Size {
	/**
	 * The centre and west areas are both 420 high; the south area is 1000 wide and 220 high.
	 */
	public static final Dimension main_frame_center = new Dimension(800, 420);
	public static final Dimension main_frame_south = new Dimension(1000, 220);
	public static final Dimension main_frame_west = new Dimension(200, 420);

	/**
	 * Together the two sequence-panel parts are 1000 wide and 200 high.
	 */
	public static final Dimension panel_seq_seq = new Dimension(600, 200);
	public static final Dimension panel_seq_note = new Dimension(400, 200);
	public static final Dimension panel_snp_table_control_button = new Dimension(22, 22);

	public static final Dimension option_frame = new Dimension(480, 400);

	/**
	 * Dialog buttons, combo boxes and single-line text fields are all 25 high.
	 */
	public static final Dimension dialog_button_browse = new Dimension(90, 25);
	public static final Dimension dialog_combobox_selector = new Dimension(300, 25);
	public static final Dimension dialog_panel_help = new Dimension(640, 480);
	public static final Dimension dialog_textfield_label = new Dimension(300, 25);
	public static final Dimension dialog_textfield_numeric = new Dimension(100, 25);
	public static final Dimension dialog_textfield_path = new Dimension(300, 25);
	public static final Dimension dialog_textfield_sequence = new Dimension(400, 150);
}
