package velmeLor;

import java.io.File;

/**
 * Settings read by the parsers and the dialogs, and written by the option sheet. The filter
 * defaults keep every hit.
 */
public class Parameter {
	public static int blast_filter_score = 0;
	public static int blast_filter_expect = 10;
	public static int blast_filter_overlap = 0;
	public static int blast_filter_identity1 = 0;
	public static int blast_filter_identity2 = 0;

	public static String blast_run_matrix = "BLOSUM62";
	public static String blast_run_thresholds = "1e-10";

	public static float blat_filter = 0;

	/**
	 * The folder that Save alignment's chooser opens in.
	 */
	public static String path_previous_dir = System.getProperty("user.dir");
	// empty until located in Tool > Option > Path
	public static String path_program_blastall = "";
	public static String path_program_formatdb = "";
	// kept with a trailing separator, as PathTab.save stores it
	public static String temp_path = new File(System.getProperty("java.io.tmpdir")).getAbsolutePath() + File.separator;
}
