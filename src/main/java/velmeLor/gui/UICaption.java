/*
 * Holds the GUI's user-facing captions as public static strings and fills them for one of two
 * languages. Constructing a UICaption runs simpChinese() and then, for any locale other than
 * Locale.SIMPLIFIED_CHINESE, english(). Both overwrite the shared fields that other code reads
 * directly, so the object itself holds nothing. Until a constructor has run, the fields and locale
 * are null, because static String fields default to null. getTableInfo builds the SNP table paging
 * text from the current locale and the page size in SNPTableControl, so switching language changes
 * both the fixed captions and that computed text.
 */
package velmeLor.gui;

import java.util.Locale;

import velmeLor.gui.widgets.SNPTableControl;

/**
 * Instances carry no state of their own. Creating one is how the shared captions are loaded, and
 * each later construction replaces the text that an earlier one set.
 */
public final class UICaption {
	/**
	 * Language chosen by the most recent constructor call. getTableInfo branches on it, so a
	 * UICaption must be constructed before that method is used; otherwise locale is null and the
	 * equals call throws NullPointerException.
	 */
	public static Locale locale;

	//caption of main window
	public static String mainframe_title;

	//caption of option window
	public static String optionframe_title;

	//caption of menuItem
	public static String menuitem_file_exit
	, menuitem_file_new
	, menuitem_file_open
	, menuitem_file_open_align
	, menuitem_file_save_align
	, menuitem_file_save_snp
	, menuitem_edit_change_querysubject
	, menuitem_edit_trim
	, menuitem_tool_option
	, menuitem_lang_english
	, menuitem_lang_simp_chinese
	, menuitem_run_blast
	, menuitem_help_help
	, menuitem_help_about
	;

	/**
	 * Captions for right-click menu entries. The plot_dot entries name three dot sizes and four
	 * SNP kinds: synonymous, non-synonymous, insertion and deletion.
	 */
	public static String popup_menuitem_copy
	, popup_menuitem_orf_sequence
	, popup_menuitem_plot_dot_small
	, popup_menuitem_plot_dot_medium
	, popup_menuitem_plot_dot_large
	, popup_menuitem_plot_dot_s
	, popup_menuitem_plot_dot_ns
	, popup_menuitem_plot_dot_in
	, popup_menuitem_plot_dot_del
	;

	/**
	 * Top-level menu titles, each grouping the menuitem_ captions with the matching middle word.
	 */
	public static String menu_file
	, menu_edit
	, menu_tool
	, menu_lang
	, menu_run
	, menu_help
	;

	//caption of common buttons
	public static String dialog_option_ok
	, dialog_option_yes
	, dialog_option_no
	, dialog_option_cancel
	, dialog_option_apply
	;

	/**
	 * Prompt and file-type descriptions for a file chooser, covering tab-delimited, CSV and FASTA
	 * files.
	 */
	public static String dialog_filter_prompt
	, dialog_filter_file_tabbed
	, dialog_filter_file_csv
	, dialog_filter_file_fasta
	;

	//caption of common dialogs
	public static String dialog_caption_error
	, dialog_caption_exit
	, dialog_caption_browse
	, dialog_caption_success
	, dialog_caption_warning
	;

	//dialog box
	public static String dialog_caption_orfloader
	, dialog_caption_alignmentloader
	, dialog_caption_run_blast
	, dialog_caption_querysubjectselect
	, dialog_caption_snpexporter
	, dialog_caption_trim_sequence
	, dialog_caption_about
	, dialog_caption_help
	;

	//infomation
	public static String info_title_summary, info_orf_begin, info_orf_end, info_orf_length, info_orf_strand;
	/**
	 * ORF summary labels for nucleotide count and for GC and AG content and skew. Each ends in a
	 * separator so that a value can be appended directly.
	 */
	public static String info_orf_summary_nt, info_orf_gc, info_orf_gc_skew, info_orf_ag, info_orf_ag_skew;
	/**
	 * Labels for the fields of a BLAST result set, each ending in a separator for its value.
	 */
	public static String info_blast_set_qname, info_blast_set_sname, info_blast_set_overlap, info_blast_set_expect;
	public static String info_blast_set_score, info_blast_set_identity;
	/**
	 * The q and s fields hold begin, end and length labels for the query gene and the subject gene
	 * respectively, as their English text shows.
	 */
	public static String info_blast_set_qbegin, info_blast_set_qend, info_blast_set_qlen;
	public static String info_blast_set_sbegin, info_blast_set_send, info_blast_set_slen;
	public static String info_blast_set_annotation, info_blast_set_strand;

	//dialog label
	public static String dialog_label_exit
	, dialog_label_save_success
	, dialog_label_save_to_success
	, dialog_label_save_settings_success
	, dialog_label_about
	, dialog_label_begin
	, dialog_label_end
	, dialog_label_querysubjectselect_query
	, dialog_label_querysubjectselect_subject
	, dialog_label_orfloader_genome_name
	, dialog_label_orfloader_orf_position
	, dialog_label_orfloader_orf_sequence
	, dialog_label_alignmentloader_file
	, dialog_label_snpexporter_which_table
	, dialog_label_snpexporter_file
	, dialog_label_blast_runner_format_thresholds
	, dialog_label_trim_sequence_which_genome
	, dialog_label_trim_sequence_which_orf
	, dialog_label_trim_sequence_sequence
	, dialog_label_prompt_blast_path_blastall
	, dialog_label_prompt_blast_path_formatdb
	, dialog_label_prompt_location_blast_path_blastall
	, dialog_label_prompt_location_blast_path_formatdb
	, dialog_label_prompt_temp_path
	, dialog_label_run_blast_path_blastall
	, dialog_label_run_blast_path_formatdb
	, dialog_label_run_blast_program
	, dialog_label_run_blast_matrix
	, dialog_label_run_blast_thresholds
	, dialog_label_run_blast_filters
	, dialog_label_blast_parameter
	, dialog_label_blast_filters
	, dialog_label_run_blast_filter_overlap
	, dialog_label_run_blast_filter_score
	, dialog_label_temp_path
	;

	/**
	 * Starts with <html> and uses <br>, so it shows as separate lines only in a component that
	 * renders HTML text. It is shown alongside dialog_label_about in the about dialog.
	 */
	public static String dialog_label_about2;

	//button label
	public static String dialog_button_trim_sequence_trim;
	/**
	 * Set in both languages even though it is declared apart from the dialog_label_ group above.
	 * It is the prefix put before a sequence length value.
	 */
	public static String dialog_label_sequence_length;

	//checkbox label
	public static String dialog_checkbox_trim_sequence_complement;

	//error message for exception
	public static String dialog_exception_internal
	, dialog_exception_runtime_exec
	, dialog_exception_strand_bad_char
	, dialog_exception_orf_index_out_of_bounds
	, dialog_exception_subsequence_index_out_of_bounds
	, dialog_exception_parse_int_number_format
	, dialog_exception_file_io
	, dialog_exception_file_io_fasta
	, dialog_exception_file_io_orf
	, dialog_exception_file_not_found
	, dialog_exception_save_file_io
	, dialog_exception_save_file_not_found
	;

	//error message for user
	public static String dialog_error_fasta_contains_no_sequence
	, dialog_error_orfloader_genome_name_collided
	, dialog_error_orfloader_no_genome_name
	, dialog_error_orfloader_no_orf_position
	, dialog_error_orfloader_no_orf_sequence
	, dialog_error_querysubjectselect_identical_ids
	, dialog_error_path_empty
	, dialog_error_save_path_empty
	, dialog_error_file_exists
	, dialog_error_dir_not_writable
	, dialog_error_file_not_writable
	;

	//texts of the choose table panel and the sequence panel
	public static String panel_choose_table_name_column
	, panel_seq_seq_no_sequence
	, panel_seq_note_no_summary
	;

	/**
	 * Captions for the SNP table panels, one per SNP kind plus a combined insertion/deletion
	 * panel, and the scatter plot panel.
	 */
	public static String panel_caption_snp
	, panel_caption_s
	, panel_caption_ns
	, panel_caption_in
	, panel_caption_del
	, panel_caption_in_del
	, panel_caption_scatter_plot
	;

	/**
	 * The three tooltip_orf_ pieces are built to be joined in order with their values: the end and
	 * strand pieces begin with a comma, so the result reads as one line, for example "Begin: 10,
	 * End: 90, Strand: +".
	 */
	public static String tooltip_orf_begin
	, tooltip_orf_end
	, tooltip_orf_strand
	, tooltip_snp_table_control_first
	, tooltip_snp_table_control_prev
	, tooltip_snp_table_control_next
	, tooltip_snp_table_control_last
	, tooltip_label_run_blast_thresholds
	, tooltip_label_run_blast_filters
	;

	//progress dialog
	public static String progress_caption_parse_blast
	, progress_caption_run_blast
	, progress_caption_load_orf
	, progress_caption_load_fasta
	, progress_label_parse_blast
	, progress_label_run_blast
	, progress_label_load_orf
	, progress_label_load_fasta
	;

	//option panel
	public static String option_panel_caption_align;
	/**
	 * Section captions for the option window: one for alignment settings and one for file paths.
	 */
	public static String option_panel_caption_path;

	//table column caption
	public static String table_column_query
	, table_column_subject
	, table_column_position
	, table_column_position_in_genome
	, table_column_position_in_codon
	, table_column_base
	, table_column_amino_acid
	, table_column_codon
	, table_column_query_position
	, table_column_subject_position
	, table_column_query_position_in_genome
	, table_column_subject_position_in_genome
	, table_column_query_position_in_codon
	, table_column_subject_position_in_codon
	, table_column_query_base
	, table_column_subject_base
	, table_column_query_amino_acid
	, table_column_subject_amino_acid
	, table_column_query_codon
	, table_column_subject_codon
	, table_column_snp_type
	;

	/**
	 * Short cell values naming each SNP kind in a table row. These are distinct from the longer
	 * panel_caption_ forms used for panel titles.
	 */
	public static String table_text_s;
	public static String table_text_ns;
	public static String table_text_in;
	public static String table_text_del;

	/**
	 * The bug report and contact captions end in a separator so that about_email can follow them.
	 * Both languages set about_email to the same value.
	 */
	public static String about_bug_report;
	public static String about_contact;
	public static String about_email;

	/**
	 * Loads the Chinese captions and records that locale. The locale constructor runs this first,
	 * so every construction starts from the Chinese text.
	 */
	public UICaption(){
		locale = Locale.SIMPLIFIED_CHINESE;
		simpChinese();
	}

	/**
	 * Because this() runs first, the Chinese text is always loaded and locale is briefly Chinese
	 * before the requested locale replaces it. For any other locale, english() then overwrites the
	 * fields; a field that english() left unset would keep its Chinese text.
	 */
	public UICaption(Locale locale) {
		this();
		UICaption.locale = locale;
		// Locale.equals compares language, country, script, variant and extensions, so only an
		// exact zh_CN match stays Chinese. Locale.CHINESE (zh with no country) or zh_TW both fall
		// through to english(). A null argument throws NullPointerException here, after the static
		// locale has already been set to null.
		if(locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			// Runs simpChinese() a second time. The result is identical to what this() already
			// set, since the method only assigns literals.
			simpChinese();
		} else {
			english();
		}
	}

	/**
	 * Assigns the English text to the shared fields. It only assigns literals and reads no state,
	 * so the order of assignments does not matter and repeated calls give the same result.
	 */
	private static void english() {
		menuitem_file_new = "New";
		menu_file = "File";
		menu_edit = "Edit";
		menu_tool = "Tools";
		menu_run = "Run";
		menu_help = "Help";
		menuitem_file_open = "Open";
		menuitem_file_exit = "Exit";
		menuitem_file_open_align = "Open alignment";
		menuitem_file_save_align = "Save alignment";
		menuitem_file_save_snp = "Save SNP list";
		menuitem_edit_change_querysubject = "Change query and subject genome";
		menuitem_edit_trim = "Trim sequence";
		menuitem_tool_option = "Option";

		menu_lang = "Language";
		menuitem_lang_english = "English";
		menuitem_lang_simp_chinese = "Simplified Chinese";

		menuitem_run_blast = "Run BLAST";

		popup_menuitem_copy = "Copy";

		menuitem_help_help = "Help";

		// Same title string as in simpChinese(), so switching language leaves the main window
		// title unchanged.
		mainframe_title = "VelmeLor 1.3";
		optionframe_title = "Preferences";

		menuitem_help_about = "About";
		popup_menuitem_orf_sequence = "Show sequence";
		popup_menuitem_plot_dot_small = "Small";
		popup_menuitem_plot_dot_medium = "Medium";
		popup_menuitem_plot_dot_large = "Large";
		popup_menuitem_plot_dot_s = "Synonymous SNP";
		popup_menuitem_plot_dot_ns = "Non-ynonymous SNP";
		popup_menuitem_plot_dot_in = "Insertion";
		popup_menuitem_plot_dot_del = "Deletion";

		dialog_filter_prompt = "Choose a file";
		dialog_filter_file_tabbed = "Tab-delimited textual files";
		dialog_filter_file_csv = "Comma separated values (CSV) files";
		dialog_filter_file_fasta = "Fasta files";

		dialog_option_ok = "OK";
		dialog_option_yes = "Yes";
		dialog_option_no = "No";
		dialog_option_cancel = "Cancel";
		dialog_option_apply = "Apply";

		dialog_caption_error = "Error";
		dialog_caption_exit = "Quit";
		dialog_caption_browse = "Browse";
		dialog_caption_success = "Success";
		dialog_caption_warning = "Warning";
		dialog_caption_orfloader = "Please provide genome information";
		dialog_caption_alignmentloader = "Please provide alignment information";
		dialog_caption_run_blast = "Run BLAST program";
		dialog_caption_querysubjectselect = "Please choose query genome and subject genome";
		dialog_caption_snpexporter = "Export SNP list";
		dialog_caption_trim_sequence = "Substring sequence";
		dialog_caption_about = "About";
		dialog_caption_help = "Help";

		dialog_label_begin = "Begin: ";
		dialog_label_end = "End: ";
		dialog_label_querysubjectselect_query = "Query genome: ";
		dialog_label_querysubjectselect_subject = "Subject genome: ";
		dialog_label_orfloader_genome_name = "Genome name: ";
		dialog_label_orfloader_orf_position = "A list of ORFs' position: ";
		dialog_label_orfloader_orf_sequence = "Sequences of the ORFs: ";
		dialog_label_alignmentloader_file = "Alignment file: ";
		dialog_label_snpexporter_which_table = "Choose a SNP list to export: ";
		dialog_label_snpexporter_file = "Select a path to export the list: ";

		// Shows the input form expected for the expect threshold: scientific notation such as
		// 1e-10, meaning one times ten to the minus tenth.
		dialog_label_blast_runner_format_thresholds = "Please input thresholds in the format like this: 1e-10";

		dialog_label_trim_sequence_which_genome = "Choose a genome contains ORFs: ";
		dialog_label_trim_sequence_which_orf = "Choose an ORF to substring sequence: ";
		dialog_label_trim_sequence_sequence = "Output sequence: ";
		dialog_label_sequence_length = "The length of the sequence is: ";

		dialog_label_run_blast_path_blastall = "Locate file: blastall";
		dialog_label_run_blast_path_formatdb = "Locate file: formatdb";
		dialog_label_prompt_blast_path_blastall = "Please choose an executable file: blastall";
		dialog_label_prompt_blast_path_formatdb = "Please choose an executable file: formatdb";
		// These prompts point the user to the path settings in the option window, where the BLAST
		// programs and the temporary folder are chosen.
		dialog_label_prompt_location_blast_path_blastall = "Please locate blastall program first in Tool > Option > Path";
		dialog_label_prompt_location_blast_path_formatdb = "Please locate formatdb program first in Tool > Option > Path";
		dialog_label_prompt_temp_path = "Please choose a path for temporary files in Tool > Option > Path";
		dialog_label_run_blast_program = "Program: ";
		dialog_label_run_blast_matrix = "Matrix: ";
		dialog_label_run_blast_thresholds = "Expect threshold: ";
		dialog_label_run_blast_filters = "Mask low complexity regions";
		dialog_label_blast_parameter = "BLAST parameter: ";
		dialog_label_blast_filters = "Filters for BLAST output: ";
		// Both filter labels end in ">= " so that the threshold entry reads as the right-hand side
		// of the comparison.
		dialog_label_run_blast_filter_overlap = "Overlap percentage >= ";
		dialog_label_run_blast_filter_score = "Match score >= ";
		dialog_label_temp_path = "Temporary file path: ";

		dialog_label_save_success = "File saved successfully";
		// Ends with a space so that the saved path can be appended directly. The Chinese
		// counterpart has no trailing space.
		dialog_label_save_to_success = "File successfully saved to ";
		dialog_label_save_settings_success = "Settings saved";
		dialog_label_exit = "Are you sure to quit?";
		dialog_label_about = "VelmeLor 1.3";
		dialog_label_about2 = "<html>Zhang San & Li Si<br>Example Institute<br>Example Academy</html>";

		dialog_button_trim_sequence_trim = "Start substring";

		dialog_checkbox_trim_sequence_complement = "Substring complement strand";

		dialog_error_fasta_contains_no_sequence = "This file contains no sequence! ";
		dialog_error_orfloader_genome_name_collided = "Collision detected with existing genome name, please enter a different name";
		dialog_error_orfloader_no_genome_name = "Please enter genome name! ";
		dialog_error_orfloader_no_orf_position = "Please provide a list which contains ORFs' position";
		dialog_error_orfloader_no_orf_sequence = "Please provide sequences of the ORFs";
		dialog_error_path_empty = "Please specify a path where the file is located";
		dialog_error_save_path_empty = "Please specify a path where the file should be saved";
		dialog_error_file_exists = "File exists in specified path, please specify another path";
		dialog_error_dir_not_writable = "Unable to create directory, check whether you have privilege to create directory";
		dialog_error_file_not_writable = "Unable to create file, check whether you have privilege to create file";
		dialog_error_querysubjectselect_identical_ids = "Query genome and subject genome should not be identical";

		dialog_exception_runtime_exec = "Unable to execute external process";
		dialog_exception_internal = "Internal error! ";
		dialog_exception_file_io = "Can not open file! ";
		dialog_exception_file_io_orf = "Can not open ORF file! ";
		dialog_exception_file_io_fasta = "Can not open FASTA file! ";
		dialog_exception_file_not_found = "File not found! ";
		dialog_exception_save_file_io = "Can not write file! ";
		dialog_exception_save_file_not_found = "File is not writable, maybe is read only? ";
		// Strand values are written as + for the plus strand and - for the minus strand.
		dialog_exception_strand_bad_char = "Please represent plus strand with +, minus strand with -";
		// Describes the four fields expected in each ORF record, in order: name, begin, end,
		// strand.
		dialog_exception_orf_index_out_of_bounds = "Not enough columns for an ORF record, please make sure every record is composed of name/begin/end/strand";
		dialog_exception_subsequence_index_out_of_bounds = "Substring exceeds the length of the sequence. ";
		dialog_exception_parse_int_number_format = "There are illegal characters in the number";

		panel_choose_table_name_column = "ORF Names";
		panel_seq_seq_no_sequence = "No sequence";
		panel_seq_note_no_summary = "No summary";

		panel_caption_snp = "Gene SNP";
		panel_caption_s = "Synonymous SNP";
		panel_caption_ns = "Non-synonymous SNP";
		panel_caption_in = "Insertion";
		panel_caption_del = "Deletion";
		panel_caption_in_del = "Insertion/Deletion";
		panel_caption_scatter_plot = "Scatter Plot";

		option_panel_caption_path = "Path";
		option_panel_caption_align = "Alignment";

		// Separate from info_orf_begin and its neighbours: these pieces carry leading comma
		// separators for joining into a single tooltip line.
		tooltip_orf_begin = "Begin: ";
		tooltip_orf_end = ", End: ";
		tooltip_orf_strand = ", Strand: ";
		tooltip_snp_table_control_first = "First page";
		tooltip_snp_table_control_prev = "Previous page";
		tooltip_snp_table_control_next = "Next page";
		tooltip_snp_table_control_last = "Last page";
		tooltip_label_run_blast_thresholds = "Expected number of chance matches in random model";
		tooltip_label_run_blast_filters = "Mask regions of low compositional complexity that cause spurious or misleading results";

		// Heading line drawn with underscores on both sides to set the summary block apart from
		// the lines that follow it.
		info_title_summary = "________Summary________";
		info_orf_begin = "Begin: ";
		info_orf_end = "End: ";
		info_orf_length = "Length: ";
		info_orf_strand = "Strand: ";
		info_orf_summary_nt = "Nucleotides: ";
		info_orf_gc = "GC-content: ";
		info_orf_gc_skew = "GC-skew: ";
		info_orf_ag = "AG-content: ";
		info_orf_ag_skew = "AG-skew: ";
		info_blast_set_qname = "Query gene: ";
		info_blast_set_sname = "Subject gene: ";
		info_blast_set_score = "Score: ";
		info_blast_set_identity = "Identities: ";
		info_blast_set_overlap = "Overlap: ";
		info_blast_set_qbegin = "Query gene begin: ";
		info_blast_set_qend = "Query gene end: ";
		info_blast_set_qlen = "Query gene length: ";
		info_blast_set_sbegin = "Subject gene begin: ";
		info_blast_set_send = "Subject gene end: ";
		info_blast_set_slen = "Subject gene length: ";
		info_blast_set_annotation = "Annotation: ";
		info_blast_set_expect = "E-value: ";

		progress_caption_parse_blast = "Parsing BLAST results, please wait";
		progress_caption_run_blast = "Running BLAST program, please wait";
		progress_caption_load_orf = "Loading ORF information, please wait";
		progress_caption_load_fasta = "Loading FASTA sequences, please wait";

		progress_label_parse_blast = "Attaching BLAST to the ORFs";
		progress_label_run_blast = "Aligning ORFs between genomes";
		progress_label_load_orf = "Loading ORFs";
		progress_label_load_fasta = "Loading sequences";

		table_column_query = "Query";
		table_column_subject = "Subject";
		table_column_position = "Position";
		table_column_position_in_genome = "In genome";
		table_column_position_in_codon = "In codon";
		table_column_base = "Base";
		table_column_amino_acid = "Amino acid";
		table_column_codon = "Codon";
		// The \n splits each paired header into two lines, with Query or Subject on the first. The
		// unpaired table_column_ captions above have no break.
		table_column_query_position = "Query\nposition";
		table_column_subject_position = "Subject\nposition";
		table_column_query_position_in_genome = "Query\nin genome";
		table_column_subject_position_in_genome = "Subject\nin genome";
		table_column_query_position_in_codon = "Query\nin codon";
		table_column_subject_position_in_codon = "Subject\nin codon";
		table_column_query_base = "Query\nbase";
		table_column_subject_base = "Subject\nbase";
		table_column_query_amino_acid = "Query\namino acid";
		table_column_subject_amino_acid = "Subject\namino acid";
		table_column_query_codon = "Query\ncodon";
		table_column_subject_codon = "Subject\ncodon";
		table_column_snp_type = "SNP\ntype";

		// The cell words for the SNP type column, whose header is table_column_snp_type.
		table_text_s = "Synonymous";
		table_text_ns = "Non-synonymous";
		table_text_in = "Insertion";
		table_text_del = "Deletion";

		about_bug_report = "Please send a bug report to: ";
		about_contact = "Please contact: ";
		about_email = "bugs@mail.example";
	}

	/**
	 * Assigns the Simplified Chinese text to the shared fields. As in english(), only literals are
	 * assigned, so its different assignment order has no effect on the result.
	 */
	private static void simpChinese() {
		menuitem_file_new = "新建";
		menu_file = "文件";
		menu_edit = "编辑";
		menu_tool = "工具";
		menu_run = "运行";
		menu_help = "帮助";
		menuitem_file_open = "打开";
		menuitem_file_exit = "退出";
		menuitem_file_open_align = "打开比对结果";
		menuitem_file_save_align = "保存比对结果";
		menuitem_file_save_snp = "保存SNP列表";
		menuitem_edit_change_querysubject = "更改目标和参照基因组";
		menuitem_edit_trim = "截取序列";
		menuitem_tool_option = "配置";
		menu_lang = "语言";
		menuitem_lang_english = "英语";
		menuitem_lang_simp_chinese = "简体中文";
		menuitem_run_blast = "运行BLAST";
		menuitem_help_help = "帮助";
		menuitem_help_about = "关于";

		// Identical to the English title, so this is the one caption that a language switch leaves
		// as is.
		mainframe_title = "VelmeLor 1.3";
		optionframe_title = "参数设置";

		popup_menuitem_copy = "复制";
		popup_menuitem_orf_sequence = "查看序列";
		popup_menuitem_plot_dot_small = "小";
		popup_menuitem_plot_dot_medium = "中";
		popup_menuitem_plot_dot_large = "大";
		popup_menuitem_plot_dot_s = "同义SNP";
		popup_menuitem_plot_dot_ns = "非同义SNP";
		popup_menuitem_plot_dot_in = "插入";
		popup_menuitem_plot_dot_del = "删除";

		dialog_filter_prompt = "选择一个文件";
		dialog_filter_file_tabbed = "Tab分隔的文件";
		dialog_filter_file_csv = "CSV文件";
		dialog_filter_file_fasta = "Fasta文件";

		dialog_option_ok = "确定";
		dialog_option_yes = "是";
		dialog_option_no = "否";
		dialog_option_cancel = "取消";

		dialog_option_apply = "应用";

		dialog_caption_error = "错误";
		dialog_caption_exit = "退出";
		dialog_caption_browse = "浏览";
		dialog_caption_success = "成功";
		dialog_caption_warning = "警告";
		dialog_caption_orfloader = "请提供基因组信息";
		dialog_caption_alignmentloader = "请提供基因组比对信息";
		dialog_caption_run_blast = "运行BLAST程序";
		dialog_caption_querysubjectselect = "请设定一个目标基因组和一个参照基因组";
		dialog_caption_snpexporter = "导出SNP列表";
		dialog_caption_trim_sequence = "截取序列";
		dialog_caption_about = "关于";
		dialog_caption_help = "帮助";

		dialog_label_begin = "起点：";
		dialog_label_end = "终点：";
		dialog_label_querysubjectselect_query = "目标基因组：";
		dialog_label_querysubjectselect_subject = "参照基因组：";
		dialog_label_orfloader_genome_name = "请输入基因组名称：";
		dialog_label_orfloader_orf_position = "请提供基因组中ORF的位置信息：";
		dialog_label_orfloader_orf_sequence = "请提供基因组中ORF的序列：";
		dialog_label_alignmentloader_file = "比对文件：";
		dialog_label_snpexporter_which_table = "请选择要导出的SNP列表：";
		dialog_label_snpexporter_file = "请选择导出文件的存储位置：";

		dialog_label_blast_runner_format_thresholds = "请用以下的格式输入阈值，如：1e-10";

		dialog_label_trim_sequence_which_genome = "请选择一个基因组：";
		dialog_label_trim_sequence_which_orf = "请选择要截取的ORF：";
		dialog_label_trim_sequence_sequence = "输出序列：";
		// The exit and about labels are set here among the dialog labels instead of next to the
		// other captions, but the order has no effect.
		dialog_label_exit = "确定退出吗？";
		dialog_label_about = "VelmeLor 1.3";
		dialog_label_about2 = "<html>张三、李四<br>示例学院<br>示例研究所</html>";
		dialog_button_trim_sequence_trim = "开始截取";
		dialog_label_run_blast_path_blastall = "blastall文件位置：";
		dialog_label_run_blast_path_formatdb = "formatdb文件位置：";
		dialog_label_prompt_blast_path_blastall = "请选择blastall文件";
		dialog_label_prompt_blast_path_formatdb = "请选择formatdb文件";
		dialog_label_prompt_location_blast_path_blastall = "请先在工具>配置中选择blastall文件路径";
		dialog_label_prompt_location_blast_path_formatdb = "请先在工具>配置中选择formatdb文件路径";
		dialog_label_prompt_temp_path = "请先在工具>配置中选择临时文件存放位置";
		dialog_label_sequence_length = "序列的长度是：";
		dialog_label_run_blast_program = "程序：";
		dialog_label_run_blast_matrix = "打分矩阵：";
		dialog_label_run_blast_thresholds = "期望值阈值：";
		dialog_label_save_success = "文件保存成功！";
		dialog_label_save_to_success = "文件成功保存在";
		dialog_label_save_settings_success = "设置已保存";
		dialog_label_run_blast_filters = "屏蔽低复杂度序列";
		dialog_label_blast_parameter = "BLAST运行参数：";
		dialog_label_blast_filters = "BLAST输出过滤：";
		dialog_label_run_blast_filter_overlap = "覆盖度(%)大于：";
		dialog_label_run_blast_filter_score = "比对得分大于：";
		dialog_label_temp_path = "临时文件夹位置：";

		dialog_checkbox_trim_sequence_complement = "截取负链序列";

		dialog_error_fasta_contains_no_sequence = "文件不包含任何序列";
		dialog_error_orfloader_genome_name_collided = "输入的基因组名称已存在，请输入一个别的名称";
		dialog_error_orfloader_no_genome_name = "请输入基因组名称";
		dialog_error_orfloader_no_orf_position = "请提供基因组中ORF的位置信息";
		dialog_error_orfloader_no_orf_sequence = "请提供基因组中ORF的序列";
		dialog_error_querysubjectselect_identical_ids = "目标基因组和参照基因组不能相同";
		dialog_exception_runtime_exec = "无法运行外部程序！";
		dialog_exception_internal = "内部错误！";
		dialog_error_path_empty = "请指定文件的位置";
		dialog_error_save_path_empty = "请指定文件的存储路径";
		dialog_error_file_exists = "指定的文件已存在，请指定另一个文件名";
		dialog_error_dir_not_writable = "无法创建目录，请检查权限！";
		dialog_error_file_not_writable = "无法创建文件，请检查权限！";
		dialog_exception_file_io = "文件打不开";
		dialog_exception_file_io_orf = "ORF文件打不开";
		dialog_exception_file_io_fasta = "FASTA文件打不开";
		dialog_exception_file_not_found = "找不到文件";
		dialog_exception_save_file_io = "不能写文件";
		dialog_exception_save_file_not_found = "不能写文件，是只读文件吗？";
		// Uses full-width plus and minus characters in the message text, whereas the English
		// message shows the ASCII + and - characters.
		dialog_exception_strand_bad_char = "请用＋或－表示正负链";
		dialog_exception_orf_index_out_of_bounds = "ORF记录信息不全，请确认每条记录都是由：名字－起点－终点－方向 这四个字段组成";
		dialog_exception_subsequence_index_out_of_bounds = "截取位置超过序列长度！";
		dialog_exception_parse_int_number_format = "数字中含有非法字符";

		panel_choose_table_name_column = "ORF名称";
		panel_seq_seq_no_sequence = "无基因序列";
		panel_seq_note_no_summary = "无统计信息";

		panel_caption_snp = "基因SNP";
		panel_caption_s = "同义SNP";
		panel_caption_ns = "非同义SNP";
		panel_caption_in = "插入";
		panel_caption_del = "删除";
		panel_caption_in_del = "插入/删除";
		panel_caption_scatter_plot = "分布图";

		option_panel_caption_align = "序列比对";
		option_panel_caption_path = "路径";

		tooltip_orf_begin = "起点：";
		tooltip_orf_end = "，终点：";
		tooltip_orf_strand = "，方向：";
		tooltip_snp_table_control_first = "第一页";
		tooltip_snp_table_control_prev = "前一页";
		tooltip_snp_table_control_next = "后一页";
		tooltip_snp_table_control_last = "最后一页";
		tooltip_label_run_blast_thresholds = "阈值越低对搜索的匹配要求越严格";
		tooltip_label_run_blast_filters = "屏蔽简单重复和低复杂度序列";

		info_title_summary = "________统计信息________";
		info_orf_begin = "起点：";
		info_orf_end = "终点：";
		info_orf_length = "长度：";
		info_orf_strand = "方向：";
		info_orf_summary_nt = "核酸数：";
		info_orf_gc = "GC含量：";
		info_orf_gc_skew = "GC偏斜：";
		info_orf_ag = "AG含量：";
		info_orf_ag_skew = "AG偏斜：";
		info_blast_set_qname = "目标基因名：";
		info_blast_set_sname = "参照基因名：";
		info_blast_set_score = "比对得分：";
		info_blast_set_identity = "同源性：";
		info_blast_set_overlap = "覆盖度：";
		info_blast_set_qbegin = "目标基因起点：";
		info_blast_set_qend = "目标基因终点：";
		info_blast_set_qlen = "目标基因长度：";
		info_blast_set_sbegin = "参照基因起点：";
		info_blast_set_send = "参照基因终点：";
		info_blast_set_slen = "参照基因长度：";
		info_blast_set_annotation = "注释信息：";
		info_blast_set_expect = "期望值：";

		progress_caption_parse_blast = "正在解析BLAST结果，请稍等";
		progress_caption_run_blast = "正在执行BLAST程序，请稍等";
		progress_caption_load_orf = "正在加载ORF信息，请稍等";
		progress_caption_load_fasta = "正在加载序列信息，请稍等";

		progress_label_parse_blast = "正在把比对结果匹配到ORF";
		progress_label_run_blast = "正在比对基因组中的ORF序列";
		progress_label_load_orf = "正在加载ORF信息";
		progress_label_load_fasta = "正在加载序列";

		table_column_query = "目标基因";
		table_column_subject = "参照基因";
		table_column_position = "位置";
		table_column_position_in_genome = "基因组上位置";
		table_column_position_in_codon = "密码子上位置";
		table_column_base = "碱基";
		table_column_amino_acid = "氨基酸";
		table_column_codon = "密码子";
		// The Chinese paired headers break into three lines, whereas the English ones break into
		// two. A header sized for one language may not fit the other.
		table_column_query_position = "在目标\n基因上\n的位置";
		table_column_subject_position = "在参照\n基因上\n的位置";
		table_column_query_position_in_genome = "在目标\n基因组\n的位置";
		table_column_subject_position_in_genome = "在参照\n基因组\n的位置";
		table_column_query_position_in_codon = "在目标\n密码子\n的位置";
		table_column_subject_position_in_codon = "在参照\n密码子\n的位置";
		table_column_query_base = "目标\n碱基";
		table_column_subject_base = "参照\n碱基";
		table_column_query_amino_acid = "目标\n氨基酸";
		table_column_subject_amino_acid = "参照\n氨基酸";
		table_column_query_codon = "目标\n密码子";
		table_column_subject_codon = "参照\n密码子";
		table_column_snp_type = "SNP\n类型";
		table_text_s = "同义";
		table_text_ns = "非同义";
		table_text_in = "插入";
		table_text_del = "删除";

		about_bug_report = "请把错误报告提交到：";
		about_contact = "请联系：";
		about_email = "bugs@mail.example";
	}

	/**
	 * Builds the paging text for the SNP tables from 0-based offsets: recordBegin is the offset of
	 * the first record on the current page, and recordInPage is the offset within that page. The
	 * page number is recordBegin divided by the limit, plus one. With limit L, recordBegin 2L
	 * gives page 3, and a recordBegin that is not on a page boundary rounds down to the page
	 * containing it.
	 */
	public static String getTableInfo(int recordBegin, int recordInPage, int recordCount) {
		// The page size is the tables' PAGE_RECORD_LIMIT. The Chinese text also reports the number
		// of records on the current page, fewer on a shorter last page.

		int page = recordBegin / SNPTableControl.PAGE_RECORD_LIMIT + 1;
		// Converts the 0-based position into the 1-based number shown to the user. For example,
		// recordBegin 0 and recordInPage 4 give record 5, and recordBegin 2L with recordInPage 0
		// gives 2L + 1.
		int record = recordBegin + recordInPage + 1;

		// Same exact zh_CN rule as the constructor, so locales such as zh or zh_TW get the English
		// form.
		if(locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			// Chinese order is page, record, records on this page, total. The on-page count is
			// min(limit, recordCount - recordBegin): with 7 records left after recordBegin and a
			// larger limit, it shows 7. If recordBegin is greater than recordCount, the count
			// turns negative.
			return new StringBuilder("第").append(page).append("页，第")
			.append(record).append("条记录，本页").append(Math.min(SNPTableControl.PAGE_RECORD_LIMIT, recordCount - recordBegin))
			.append("条记录，共").append(recordCount).append("条记录").toString();
		}

		// The English form shows only the record number, the total and the page. recordCount is
		// printed as given, so a value of 0 with recordBegin 0 and recordInPage 0 reads "Record 1
		// of 0 in page 1".
		return new StringBuilder("Record ").append(record).append(" of ")
		.append(recordCount).append(" in page ").append(page).toString();
	}

}
