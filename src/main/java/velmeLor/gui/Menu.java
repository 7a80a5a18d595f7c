/*
 * Builds the application's menu bar from captions held in UICaption, with the Language menu nested
 * as a submenu under Tool rather than placed on the bar. The second constructor registers one
 * ActionListener on every item, and the getters hand out the items themselves. After a locale
 * change the owner calls setLabels to re-read the captions and setSelectedLang to re-tick the
 * language. enableMenuItems switches items on and off by a count passed in, with separate states
 * for 0, 1 and anything else.
 */
package velmeLor.gui;

import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class Menu extends JMenuBar{
	
	private static final long serialVersionUID = 8143677147921605377L;
	
	/**
	 * Captions are read once, when the object is built; a later change in UICaption shows only
	 * after setLabels.
	 */
	private JMenu menuFile = new JMenu(UICaption.menu_file);
	private JMenu menuEdit = new JMenu(UICaption.menu_edit);
	private JMenu menuTool = new JMenu(UICaption.menu_tool);
	private JMenu menuLang = new JMenu(UICaption.menu_lang);
	private JMenu menuRun = new JMenu(UICaption.menu_run);
	private JMenu menuHelp = new JMenu(UICaption.menu_help);
	
	private JMenuItem menuFileNew = new JMenuItem(UICaption.menuitem_file_new);
	private JMenuItem menuFileOpen = new JMenuItem(UICaption.menuitem_file_open);
	/**
	 * The items left null here are created at the top of the constructor, before any of them is
	 * added or enabled.
	 */
	private JMenuItem menuFileExit;
	private JMenuItem menuFileOpenAlign = new JMenuItem(UICaption.menuitem_file_open_align);
	private JMenuItem menuFileSaveAlign;
	private JMenuItem menuFileSaveSNP = new JMenuItem(UICaption.menuitem_file_save_snp);
	private JMenuItem menuEditChangeQuerySubject;
	private JMenuItem menuEditTrim;
	private JMenuItem menuToolOption;
	private JMenuItem menuRunBlast;
	private JCheckBoxMenuItem menuLangEnglish;
	private JCheckBoxMenuItem menuLangSimpChinese;
	private JMenuItem menuHelpHelp;
	private JMenuItem menuHelpAbout;
	
	/**
	 * Builds the menu structure, ticks the language matching UICaption.locale and starts in the
	 * zero-count state, with no listener attached.
	 */
	public Menu(){
		menuFileSaveAlign = new JMenuItem(UICaption.menuitem_file_save_align);
		menuFileExit = new JMenuItem(UICaption.menuitem_file_exit);
		menuEditChangeQuerySubject = new JMenuItem(UICaption.menuitem_edit_change_querysubject);
		menuEditTrim = new JMenuItem(UICaption.menuitem_edit_trim);
		menuToolOption = new JMenuItem(UICaption.menuitem_tool_option);
		menuRunBlast = new JMenuItem(UICaption.menuitem_run_blast);
		menuLangEnglish = new JCheckBoxMenuItem(UICaption.menuitem_lang_english);
		menuLangSimpChinese = new JCheckBoxMenuItem(UICaption.menuitem_lang_simp_chinese);
		menuHelpHelp = new JMenuItem(UICaption.menuitem_help_help);
		menuHelpAbout = new JMenuItem(UICaption.menuitem_help_about);
		
		// menuLang is not added to the bar but placed inside menuTool below, so the bar holds five
		// top-level menus.
		this.add(menuFile);
		this.add(menuEdit);
		this.add(menuTool);
		this.add(menuRun);
		this.add(menuHelp);
		
		menuFile.add(menuFileNew);
		menuFile.add(menuFileOpen);
		menuFile.add(menuFileOpenAlign);
		menuFile.add(menuFileSaveAlign);
		menuFile.add(menuFileSaveSNP);
		menuFile.addSeparator();
		menuFile.add(menuFileExit);
		
		menuEdit.add(menuEditTrim);
		menuEdit.addSeparator();
		menuEdit.add(menuEditChangeQuerySubject);
		
		// Adding a JMenu to a JMenu makes it a cascading submenu.
		menuTool.add(menuLang);
		menuTool.addSeparator();
		menuTool.add(menuToolOption);
		
		menuLang.add(menuLangEnglish);
		menuLang.add(menuLangSimpChinese);
		
		menuRun.add(menuRunBlast);
		
		menuHelp.add(menuHelpHelp);
		menuHelp.add(menuHelpAbout);
		setSelectedLang();
		enableMenuItems(0);
	}
	
	/**
	 * Runs the plain constructor first so every item exists before the listener is registered on
	 * it.
	 */
	public Menu(ActionListener al){
		this();
		addActionListeners(al);
	}
	
	/**
	 * Registers the same listener on each of the 14 items, so the listener has to look at the
	 * event source to know which item was chosen.
	 */
	private void addActionListeners(ActionListener al){
		menuFileNew.addActionListener(al);
		menuFileOpen.addActionListener(al);
		menuFileExit.addActionListener(al);
		menuFileOpenAlign.addActionListener(al);
		menuFileSaveAlign.addActionListener(al);
		menuFileSaveSNP.addActionListener(al);
		
		menuEditChangeQuerySubject.addActionListener(al);
		menuEditTrim.addActionListener(al);
		
		menuToolOption.addActionListener(al);
		
		menuLangEnglish.addActionListener(al);
		menuLangSimpChinese.addActionListener(al);
		
		menuRunBlast.addActionListener(al);
		
		menuHelpHelp.addActionListener(al);
		menuHelpAbout.addActionListener(al);
	}
	
	/**
	 * The items keep the strings they were given, so after UICaption's fields change this pushes
	 * the new captions to all six menus and fourteen items.
	 */
	public void setLabels(){
		menuFile.setText(UICaption.menu_file);
		menuEdit.setText(UICaption.menu_edit);
		menuTool.setText(UICaption.menu_tool);
		menuLang.setText(UICaption.menu_lang);
		menuRun.setText(UICaption.menu_run);
		menuHelp.setText(UICaption.menu_help);
		
		menuFileNew.setText(UICaption.menuitem_file_new);
		menuFileOpen.setText(UICaption.menuitem_file_open);
		menuFileExit.setText(UICaption.menuitem_file_exit);
		menuFileOpenAlign.setText(UICaption.menuitem_file_open_align);
		menuFileSaveAlign.setText(UICaption.menuitem_file_save_align);
		menuFileSaveSNP.setText(UICaption.menuitem_file_save_snp);
		
		menuEditChangeQuerySubject.setText(UICaption.menuitem_edit_change_querysubject);
		menuEditTrim.setText(UICaption.menuitem_edit_trim);
		
		menuToolOption.setText(UICaption.menuitem_tool_option);
		
		menuLangEnglish.setText(UICaption.menuitem_lang_english);
		menuLangSimpChinese.setText(UICaption.menuitem_lang_simp_chinese);
		
		menuRunBlast.setText(UICaption.menuitem_run_blast);
		
		menuHelpHelp.setText(UICaption.menuitem_help_help);
		menuHelpAbout.setText(UICaption.menuitem_help_about);
	}
	
	/**
	 * The two check boxes are not in a ButtonGroup, so both are set explicitly to keep exactly one
	 * ticked. Any locale not equal to SIMPLIFIED_CHINESE, including Locale.CHINESE, ticks English,
	 * and a null UICaption.locale would throw NullPointerException.
	 */
	public void setSelectedLang(){
		if (UICaption.locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			menuLangSimpChinese.setSelected(true);
			menuLangEnglish.setSelected(false);
		}else {
			menuLangSimpChinese.setSelected(false);
			menuLangEnglish.setSelected(true);
		}
	}
	
	/**
	 * A count of 0 leaves only open, exit, options, language and help usable; 1 also enables trim;
	 * any other value, including a negative one, enables everything, among them the alignment, SNP
	 * saving, query and subject swap and BLAST items. Each branch sets every item it lists, so
	 * calls can come in any order without leftover state.
	 */
	public void enableMenuItems(int num_of_genomes){
		if(num_of_genomes == 0){
			menuFileOpen.setEnabled(true);
			menuFileExit.setEnabled(true);
			
			menuFileOpenAlign.setEnabled(false);
			menuFileSaveAlign.setEnabled(false);
			menuFileSaveSNP.setEnabled(false);
			
			menuEditChangeQuerySubject.setEnabled(false);
			menuEditTrim.setEnabled(false);
			
			menuToolOption.setEnabled(true);
			
			menuRunBlast.setEnabled(false);
			
			menuLangEnglish.setEnabled(true);
			menuLangSimpChinese.setEnabled(true);
			
			menuHelpHelp.setEnabled(true);
			menuHelpAbout.setEnabled(true);
		}else if (num_of_genomes == 1) {
			menuFileOpen.setEnabled(true);
			menuFileExit.setEnabled(true);
			
			menuFileOpenAlign.setEnabled(false);
			menuFileSaveAlign.setEnabled(false);
			menuFileSaveSNP.setEnabled(false);
			
			menuEditChangeQuerySubject.setEnabled(false);
			menuEditTrim.setEnabled(true);
			
			menuToolOption.setEnabled(true);
			
			menuRunBlast.setEnabled(false);
			
			menuLangEnglish.setEnabled(true);
			menuLangSimpChinese.setEnabled(true);
			
			menuHelpHelp.setEnabled(true);
			menuHelpAbout.setEnabled(true);
		}else {
			menuFileOpen.setEnabled(true);
			menuFileExit.setEnabled(true);
			
			menuFileOpenAlign.setEnabled(true);
			menuFileSaveAlign.setEnabled(true);
			menuFileSaveSNP.setEnabled(true);
			
			menuEditChangeQuerySubject.setEnabled(true);
			menuEditTrim.setEnabled(true);
			
			menuToolOption.setEnabled(true);
			
			menuRunBlast.setEnabled(true);
			
			menuLangEnglish.setEnabled(true);
			menuLangSimpChinese.setEnabled(true);
			
			menuHelpHelp.setEnabled(true);
			menuHelpAbout.setEnabled(true);
		}
	}
	
	/**
	 * Getters return the live items, not copies, so changes a caller makes to them show in the
	 * bar.
	 */
	public JMenuItem getMenuFileNew(){
		return menuFileNew;
	}
	
	public JMenuItem getMenuFileOpen(){
		return menuFileOpen;
	}
	
	public JMenuItem getMenuFileOpenAlign(){
		return menuFileOpenAlign;
	}
	
	public JMenuItem getMenuFileSaveAlign(){
		return menuFileSaveAlign;
	}
	
	public JMenuItem getMenuFileSaveSNP(){
		return menuFileSaveSNP;
	}
	
	public JMenuItem getMenuFileExit(){
		return menuFileExit;
	}
	
	public JMenuItem getMenuEditChangeQuerySubject(){
		return menuEditChangeQuerySubject;
	}
	
	public JMenuItem getMenuEditTrim(){
		return menuEditTrim;
	}
	
	public JMenuItem getMenuToolOption(){
		return menuToolOption;
	}
	
	public JMenuItem getMenuLangEnglish(){
		return menuLangEnglish;
	}
	
	public JMenuItem getMenuLangSimpChinese(){
		return menuLangSimpChinese;
	}
	
	public JMenuItem getMenuRunBlast(){
		return menuRunBlast;
	}
	
	public JMenuItem getMenuHelpHelp(){
		return menuHelpHelp;
	}
	
	public JMenuItem getMenuHelpAbout(){
		return menuHelpAbout;
	}
}
