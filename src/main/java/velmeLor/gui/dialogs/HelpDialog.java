/*
 * Shows the program's help text, which is stored as one HTML string in a language picked from the
 * UI locale, as read-only rich text inside a scrolling message dialog. The constructor runs one of
 * the two init methods, and each of them overwrites helpDoc. showDialog then parses helpDoc into a
 * new HTMLDocument, puts it in a non-editable JTextPane and hands the pane, wrapped in a scroll
 * pane, to the static JOptionPane.showMessageDialog. helpDoc is the only state the init methods
 * and showDialog share, so an init method has to run before showDialog, and the constructor makes
 * sure of that.
 */
package velmeLor.gui.dialogs;

import java.io.StringReader;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import velmeLor.Size;
import velmeLor.gui.UICaption;

/**
 * Subclasses JOptionPane, but showDialog passes its content to the static showMessageDialog with a
 * null parent instead of adding this instance to a dialog.
 */
public class HelpDialog extends JOptionPane {
	/**
	 * Fixed serialization id, because JOptionPane is Serializable and subclasses declare their own
	 * id.
	 */
	private static final long serialVersionUID = -7354415112549360597L;
	/**
	 * Complete HTML markup of the help page in the most recently loaded language; every call to
	 * initEnglishDoc or initSimpChineseDoc replaces it in full.
	 */
	private String helpDoc;

	/**
	 * Picks the document once, at construction, from the UICaption.locale value read at that
	 * moment; a later locale change has no effect on an existing instance unless an init method is
	 * called again.
	 */
	public HelpDialog() {
		// Locale.equals compares language, country, script and variant, so only an exact zh_CN
		// match loads Chinese; plain "zh", zh_TW or any other locale falls through to English, and
		// a null UICaption.locale throws NullPointerException here.
		if (UICaption.locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			this.initSimpChineseDoc();
		} else {
			// English is the fallback for every locale other than Simplified Chinese.
			this.initEnglishDoc();
		}
	}

	/**
	 * Public, so a caller can switch the text to English after construction; the next showDialog
	 * renders whichever init method ran last.
	 */
	public void initEnglishDoc() {
		// Literal quotes, apostrophes and angle brackets in the prose are written as entities such
		// as &quot;, &#39; and &lt;name&gt;, because a raw "<name>" would be parsed as an unknown
		// tag and vanish from the rendered text. A new paragraph has to follow the same p/font
		// pattern to match the existing styling.
		helpDoc = "<html><head><meta http-equiv=\"Content-Language\" content=\"en-us\">"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html\">"
				+ "<title>Introduction</title></head><body><p><b><font face=\"Times New Roman\" size=\"5\">Introduction</font></b></p>"
				+ "<p><font face=\"Times New Roman\">Thank you for choosing VelmeLor, which provides single nucleotide mutation mining between orthologous CDSs or ORFs. </font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"5\"><b><span lang=\"zh-cn\">Feature</span>s</b></font></p>"
				+ "<p><font face=\"Times New Roman\">- Align and filter orthologous sequences between two genomes. </font></p>"
				+ "<p><font face=\"Times New Roman\">- Filter single nucleotide mutations between orthologous pairs. </font></p>"
				+ "<p><font face=\"Times New Roman\">- Classify mutations by their types, i.e synonymous, non-synonymous, insertions, deletions. </font></p>"
				+ "<p><font face=\"Times New Roman\">- Calculate mutation sites on the genomes.</font></p>"
				+ "<p><font face=\"Times New Roman\">- Plot mutations by their position and types.</font></p>"
				+ "<p><font face=\"Times New Roman\">- Show sequences or alignments of an ORF. </font></p>"
				+ "<p><font face=\"Times New Roman\">- Show the summaries of sequences or alignments.</font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"5\"><b>Menus</b></font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"4\"><b>1. File</b></font></p>"
				+ "<p><font face=\"Times New Roman\">1.1 <b>Open</b>: Use this command to import a list containing all of the ORFs&#39; position and their sequences. The positions should be listed in a tab-delimited text file or comma separated values (CSV) file. Each record is separated into four columns, i.e &lt;name&gt;&lt;begin&gt;&lt;end&gt;&lt;strand&gt; (use &#39;+&#39; for plus strand, &#39;-&#39; for minus strand). The sequences should be in FASTA format. Also it is mandatory that you should&nbsp; provide the name of the genome. </font></p>"
				+ "<p><font face=\"Times New Roman\">1.2 <b>Open Alignment</b>: Once you have imported two genomes, the alignment between the ORFs in these genomes becomes available. Use this command to import a BLAST output you&#39;ve done previously. The wizard will prompt you to select a query genome and subject genome, which are the ones you specified with &quot;-i&quot; and &quot;-d&quot; when you execute BLAST program. Once BLAST parsing and filtering process is done, the program prompts you to choose a query and subject which are used when you select ORF from the navigation panel.</font></p>"
				+ "<p><font face=\"Times New Roman\">1.3 <b>Save Alignment</b>: Use this command if you&#39;ve execute BLAST program invoked by VelmeLor, the alignment result can be saved to a file. </font></p>"
				+ "<p><font face=\"Times New Roman\">1.4 <b>Save SNP lisit</b>: Use this command to export SNP list. Choose a category and a path to export. </font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"4\"><b>2. Edit</b></font></p>"
				+ "<p><font face=\"Times New Roman\">2.1 <b>Trim Sequence</b>: Use this command to bring out a dialog guiding you to substring&nbsp; sequences. The genome and ORF comboboxes are for you to locate ORF. Once you have chosen an ORF, you can input the begin position and end position you want to substring with. The sequence between the range will be shown in the box below. Check the <b>Substring complement strand</b> if you wish to get the sequence on complement strand.</font></p>"
				+ "<p><font face=\"Times New Roman\">2.2 <b>Change query and subject genome</b>: Use this command to alter query genome and subject genome. </font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"4\"><b>3. Tools</b></font></p>"
				+ "<p><font face=\"Times New Roman\">3.1 <b>Language</b>: Use this command to choose a language of the GUI. The default language is English. </font></p>"
				+ "<p><font face=\"Times New Roman\">3.2 <b>Options</b>: Use this command to set the preferences of the program. There are two tabs in the preferences setting.</font></p>"
				+ "<p><font face=\"Times New Roman\">3.2.1 <b>Alignment</b>: In this tab, there are parameters concerning the BLAST program executing and filtering. The <b>Matrix</b> and <b>Expect threshold</b> are to set in BLAST command of &quot;-M&quot; and &quot;-e&quot; parameter. The filters for BLAST output are the minimum value for a comparison which should be used. <b>Overlap percentage</b> means the minimum percentage which calculated by dividing the matching length by the whole length of the longer sequence in this match. The <b>Match score</b> is set to ensure the match should at least have a greater score than that. </font></p>"
				+ "<p><font face=\"Times New Roman\">3.2.2 <b>Path</b>: In this tab, you should locate the <b>blastall</b> and <b>formatdb</b> program which are used to run BLAST between sequences. Also make sure to specify a temporary file which is used to save the temporary alignment result. </font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"4\"><b>4. Run</b></font></p>"
				+ "<p><font face=\"Times New Roman\">4.1 <b>Run BLAST</b>: Use this command to perform a BLAST alignment between two set of ORF sequences. The query genome and subject genome are the ones you specified with &quot;-i&quot; and &quot;-d&quot; when you execute BLAST program. The <b>Matrix</b>,<b>Program</b>, <b>Expect threshold</b> and <b>Mask low complexity regions</b> are used to specify the BLAST command parameter &quot;-M&quot;, &quot;-p&quot;, &quot;-e&quot; and &quot;- F&quot;, respectively. </font></p>"
				+ "<p><font face=\"Times New Roman\" size=\"4\"><b>5. Help</b></font></p>"
				+ "<p><font face=\"Times New Roman\">5.1 <b>Help</b>: Use this command to show help topics. </font></p>"
				+ "<p><font face=\"Times New Roman\">5.2 <b>About</b>: Use this command to display the copyright notice and version of your copy of VelmeLor. </font></p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"5\">Interface</font></b></p>"
				+ "<p><font face=\"Times New Roman\">The graphic interface are divided into three panels. The navigator panel on the left is for you to choose and operate with ORF&#39;s sequence and alignments. The main panel in the center is used to display mutation types and their locations. The sequence and note panel at the bottom is used to show sequence, alignment as well as their summaries. </font></p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"5\">Examples</font></b></p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"4\">1. Import ORFs and sequences</font></b></p>"
				+ "<p><font face=\"Times New Roman\">Use the data sets you downloaded from the website. Use <b>File</b> &gt; <b>Open</b> command and type in a genome name. Then browse to NC*.txt to load the list of ORFs&#39; position and to NC*.fas to load the sequences of these ORFs. </font></p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"4\">2. Import sequence alignment</font></b></p>"
				+ "<p><font face=\"Times New Roman\">Use the data sets you downloaded from the website. Use <b>File</b> &gt; <b>Open Alignment </b>command to perform a alignment parsing and filtering between the genomes. Browse to alignments.txt and leave the query genome and subject genome what they are. Click OK and wait for the process to finish. </font></p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"4\">3. Perform a BLAST alignment between the genomes </font></b></p>"
				+ "<p><font face=\"Times New Roman\">Use the data sets you downloaded from the website. Import two sets of genome sequences. Set the path for <b>blastall </b>and <b>formatdb</b> in<b> Option &gt; Path</b>, also don&#39;t forget to set the path for temporary files<b>. Use</b> <b>Run</b> &gt; <b>Run BLAST</b> command to bring out the settings of the BLAST command. Leave the default setting and wait for the process to finish. </font></p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"5\">Copyright</font></b></p>"
				+ "<p><font face=\"Times New Roman\">THE PROGRAM IS PROVIDED &quot;AS IS&quot; WITHOUT WARRANTY OF ANY KIND, EITHER EXPRESS OR IMPLIED, INCLUDING, BUT NOT LIMITED TO WARRANTIES OF MERCHANTABILITY OR FITNESS FOR A PARTICULAR PURPOSE. IN NO EVENT WILL THE AUTHOR or AUTHORS BE LIABLE TO YOU FOR ANY DAMAGES, INCLUDING INCIDENTAL OR CONSEQUENTIAL DAMAGES, ARISING OUT OF THE USE OF THE PROGRAM, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.<br><br>YOU ACKNOWLEDGE THAT YOU HAVE READ THIS LICENSE, UNDERSTAND IT AND AGREE TO BE BOUND BY ITS TERMS AS THE COMPLETE AND EXCLUSIVE STATEMENT OF THE AGREEMENT BETWEEN US, SUPERSEDING ANY PROPOSAL OR PRIOR AGREEMENT, ORAL OR WRITTEN, AND ANY OTHER COMMUNICATIONS BETWEEN US RELATING TO THE SUBJECT MATTER OF THIS LICENSE.</font></p>"
				+ "<p><font face=\"Times New Roman\">VelmeLor is free software; you can redistribute it and/or modify it under the terms of the GNU Lesser General Public License as published by the Free Software Foundation; either version 2.1 of the License, or (at your option) any later version.. You should have received a copy of the GNU Lesser General Public License, </font></p>"
				+ "<p>The program is distributed in the hope that it will be useful, but WITHOUT ANY WARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE. See the GNU Lesser General Public License for more details.<br><br>You should have received a copy of the GNU Lesser General Public License along with this library; if not, you can get a copy from<a href=\"http://www.gnu.org/licenses/lgpl.html\">http://www.gnu.org/licenses/lgpl.html</a> or write to the Free Software Foundation, Inc., 59 Temple Place, Suite 330, Boston, MA 02111-1307 USA</p>"
				+ "<p><b><font face=\"Times New Roman\" size=\"5\">Contact</font></b></p>"
				+ "<p>For more questions or bug report, please e-mail to <a href=\"mailto:support@mail.example\">support@mail.example</a>. </p>"
				+ "</body></html>";
	}

	/**
	 * Same section layout as the English page, but the markup sets only font sizes and never a
	 * face, so the text uses the pane's default font.
	 */
	public void initSimpChineseDoc() {
		// The CJK characters sit directly in the source literal, so the file must be compiled with
		// the encoding it is saved in, or these strings turn into garbled text. Angle brackets and
		// quotes inside the prose are escaped as entities here as well.
		helpDoc = "<html><head><meta http-equiv=\"Content-Language\" content=\"zh-cn\">"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html\">"
				+ "<title>简介</title></head><body><p><b><font size=\"5\">简介</font></b></p>"
				+ "<p>感谢您使用VersusSNP。VersusSNP是一个在同源基因或开放读码框中筛选突变位点的工具。</p>"
				+ "<p><b><font size=\"5\">功能</font></b></p>"
				+ "<p>- 可以在两个基因组间筛选同源序列比对</p>"
				+ "<p>- 在同源序列间筛选突变位点</p>"
				+ "<p>- 对突变位点按突变类型分成同义突变、非同义突变、插入或删除</p>"
				+ "<p>- 列出突变位点在基因组上的位置</p>"
				+ "<p>- 按突变位点的位置和类型画出分布图</p>"
				+ "<p>- 查看任意ORF的比对或序列</p>"
				+ "<p>- 查看比对或序列的统计信息</p>"
				+ "<p><b><font size=\"5\">菜单</font></b></p>"
				+ "<p><b><font size=\"4\">1. 文件</font></b></p>"
				+ "<p>1.1 <b>打开</b>：使用这个命令导入一个包含所以ORF位置和序列的列表。位置信息文件的格式是&lt;名称&gt;&lt;起点&gt;&lt;终点&gt;&lt;方向&gt;；方向用“+”或“-”来表示，字段间用制表符、空格或逗号隔开均可。序列文件用FASTA格式。同时还需要输入基因组名称。</p>"
				+ "<p>1.2 <b>打开比对结果：</b>使用这个命令导入两个基因组间的序列比对结果。注意，在导入序列比对之前需要先导入两个基因组的序列文件。导入向导会提示您选择一个目标和一个参照基因组，它们是您在执行BLAST命令时用&quot;-i&quot;和&quot;-d&quot;参数分布指定的序列文件。当BLAST解析过程结束后，程序还会提示您选择一个目标和一个参照基因组，您选择的目标基因组将会被用在导航栏中访问其ORF序列。</p>"
				+ "<p>1.3 <b>保存比对结果：</b>使用这个命令导出您用VersusSNP调用BLAST程序输出的结果。</p>"
				+ "<p>1.4 <b>保存SNP列表：</b>使用这个命令导出标签页中显示SNP列表。您需要选择一个突变类别并指定一个输出文件来完成这一操作。</p>"
				+ "<p><b><font size=\"4\">2. 编辑</font></b></p>"
				+ "<p>2.1 <b>截取序列：</b>使用这个命令截取您需要的ORF序列。首先选择一个基因组并选择它包含的ORF，然后在<b>起点</b>和<b>终点</b>输入框中输入您希望截取序列的起始和终止位置。按下<b>开始截取</b>，这一区间序列就输出在下面的文本框中。如果您选择<b>截取负链序列</b>，文本框中就会输出这一区间的反向互补序列。</p>"
				+ "<p>2.2 <b>更改目标和参照基因组</b>：使用这个命令更改目标和参照基因组。</p>"
				+ "<p><b><font size=\"4\">3. 工具</font></b></p>"
				+ "<p>3.1 <b>语言</b>：使用这个命令设定您希望在界面中显示的语言。默认的语言是英语。</p>"
				+ "<p>3.2 <b>配置</b>：使用这个命令设定程序执行的参数，这里包含两个标签页。</p>"
				+ "<p>3.2.1 <b>比对</b>：您可以这个标签页中设定BLAST程序执行参数和过滤条件。<b>打分矩阵</b>和<b>期望值阈值</b>是在BLAST命令中用&quot;-M&quot;和&quot;-e&quot;指定的参数。BLAST输出结果的过滤是去掉小于最小值的匹配。<b>覆盖度(％)</b>的条件是指匹配上的序列长度占两条序列中最长的一条序列长度的百分比。<b>比对得分</b>的条件是指匹配应保证的最小得分。</p>"
				+ "<p>3.2.2 <b>路径</b>：您可以这个标签页中设定BLAST软件包中的<b>blastall</b>和<b>formatdb</b>程序的位置，这两个程序是运行BLAST比对所必须的。而且您需要为BLAST程序设定一个临时目录，以确保在运行BLAST时临时文件可以被写入这个目录。</p>"
				+ "<p><b><font size=\"4\">4. </font></b><font size=\"4\"><b>运行</b></font></p>"
				+ "<p>4.1 <b>运行BLAST：</b>使用这个命令您可以用两个基因组的序列进行比对。目标基因组和参照基因组是BLAST命令中用&quot;-i&quot;和&quot;-d&quot;指定的序列。<b>程序</b>、<b>打分矩阵</b>、<b>期望值阈值</b>和<b>屏蔽低复杂度序列</b>分别是BLAST命令中用&quot;-p&quot;、&quot;-M&quot;、&quot;-e&quot;和&quot;-F&quot;指定的参数。</p>"
				+ "<p><b><font size=\"4\">5. 帮助</font></b></p>"
				+ "<p>5.1 <b>帮助：</b>显示帮助主题。</p>"
				+ "<p>5.2 <b>关于：</b>显示版本和版权信息。</p>"
				+ "<p><b><font size=\"5\">菜单</font></b></p>"
				+ "<p>VersusSNP的界面分成三个区域。在左侧的导航栏中您可以选择要浏览的ORF，并在弹出菜单中选择浏览其序列或者比对结果。中心区的四个标签页用来展示突变类型和位置信息。下面的两个文本框分别用于显示序列、比对结果和统计信息。</p>"
				+ "<p><font size=\"5\"><b>实例</b></font></p>"
				+ "<p><b><font size=\"4\">1. </font></b><font size=\"4\"><b>导入ORF信息和序列</b></font></p>"
				+ "<p>请使用您从主页上下载的数据集来测试这一操作。使用<b>文件</b>&gt;<b>打开</b>命令，输入一个基因组名。然后在<b>请提供基因组中ORF的位置信息</b>中选择<b>浏览</b>，选择NC*.txt文件。再在<b>请提供基因组中ORF的序列</b>中选择<b>浏览</b>，选择NC*.fas文件。</p>"
				+ "<p><b><font size=\"4\">2. </font></b><font size=\"4\"><b>导入序列比对</b></font></p>"
				+ "<p>请使用您从主页上下载的数据集来测试这一操作。使用<b>文件</b>&gt;<b>打开比对结果</b>命令，选择一个目标和一个参照基因组。然后在<b>比对文件</b>中选择<b>浏览</b>，选择alignment.txt文件，单击确定并等待解析过程结束。</p>"
				+ "<p><b><font size=\"4\">3. 用BLAST程序进行序列比对</font></b></p>"
				+ "<p>请使用您从主页上下载的数据集来测试这一操作。首先导入两条基因组序列，然后在<b>配置</b>&gt;<b>路径</b>中配置<b>blastall</b>和<b>formatdb</b>程序的位置，同时还要指定一个临时文件存储目录。您也可以在<b>配置</b>&gt;<b>序列比对</b>中设定BLAST的运行参数和过滤条件。配置结束后，请使用<b>运行</b>&gt;<b>运行BLAST</b>命令，选择待比对的基因组，单击确定并等待比对过程结束。</p>"
				+ "<p><font size=\"5\"><b>版权</b></font></p>"
				+ "<p>这份授权条款，在使用者符合以下三条件的情形下，授予使用者使用及再散播本软件包装原始码及二进位可执行形式的权利，无论此包装是否经改作皆然：<br><br>"
				+ "- 对于本软件源代码的再散播，必须保留上述的版权宣告、此三条件表列，以 及下述的免责声明。<br>"
				+ "- 对于本软件二进位可执行形式的再散播，必须连带以文件以及／或者其他附于散播包装中的媒介方式，重制上述之版权宣告、此三条件表列，以及下述的免责声明。<br>"
				+ "- 未获事前取得书面许可，不得使用示例单位或本软件贡献者之名称，来为本软件之衍生物做任何表示支持、认可或推广、促销之行为。<br><br>"
				+ "免责声明：本软件是由示例单位及本软件之贡献者以现状（&quot;as is&quot;）提供，本软件包装不负任何明示或默示之担保责任，包括但不限于就适售性以及特定目的的适用性为默示性担保。示例单位及本软件之贡献者，无论任何条件、无论成因或任何责任主义、无论此责任为因合约关系、无过失责任主义或因非违约之侵权（包括过失或其他原因等）而起，对于任何因使用本软件包装所产生的任何直接性、间接性、偶发性、特殊性、惩罚性或任何结果的损害（包括但不限于替代商品或劳务之购用、使用损失、资料损失、利益损失、业务中断等等），不负任何责任，即在该种使用已获事前告知可能会造成此类损害的情形下亦然。"
				+ "</p>"
				+ "<p>VersusSNP是免费软件，您可以遵照GNU较宽松公共许可证(LGPL)2.1以上版本对其进行修改。关于LGPL的内容请登陆<a href=\"http://www.gnu.org/licenses/lgpl.html\">http://www.gnu.org/licenses/lgpl.html</a>获取。</p>"
				+ "<p><font size=\"5\"><b>反馈</b></font></p>"
				+ "<p>关于使用帮助或错误提交，请发送电子邮件到<a href=\"mailto:support@mail.example\">support@mail.example</a>。</p>"
				+ "</body></html>";
	}

	/**
	 * Builds a new text pane, document and scroll pane on every call, so opening help repeatedly
	 * always shows a fresh view scrolled to the top.
	 */
	public void showDialog() {
		JTextPane helpPane = new JTextPane();
		// Installs the HTML editor kit on the pane before the parsed HTMLDocument is attached, so
		// the pane creates HTML views for it instead of plain-text ones.
		helpPane.setContentType("text/html");
		// Read-only, so the help text cannot be edited. No HyperlinkListener is registered here,
		// so the license and mail links render as links but clicking them starts nothing from this
		// method.
		helpPane.setEditable(false);
		// The preferred size comes from the shared Size.dialog_panel_help constant, and through
		// the Scrollable interface it also sets the viewport size that the dialog lays out around.
		helpPane.setPreferredSize(Size.dialog_panel_help);
		// Declared outside the try, because only the finally block assigns and uses it.
		JScrollPane scrollPane = null;
		try {
			// A separate kit is created to parse into a new document, instead of setting the text
			// on the pane, so parse errors reach the catch below as exceptions.
			HTMLEditorKit editorKit = new HTMLEditorKit();
			// The cast holds because HTMLEditorKit.createDefaultDocument returns an HTMLDocument,
			// even though the declared return type is Document.
			HTMLDocument doc = (HTMLDocument) editorKit.createDefaultDocument();
			// Parses the whole string and inserts the result at offset 0 of the still-empty
			// document. This can throw IOException or BadLocationException.
			editorKit.read(new StringReader(helpDoc), doc, 0);
			// Only after a successful parse is the new document attached; until then the pane
			// keeps the empty default document set up by setContentType.
			helpPane.setDocument(doc);
		} catch (Exception e) {
			e.printStackTrace();
			// The return does not skip the finally block, so the dialog still opens after a
			// failure, showing the pane with its empty default document because setDocument was
			// never reached.
			return;
		} finally {
			// The vertical bar is always present, so the layout does not jump when content length
			// changes. The horizontal bar appears only when content is wider than the viewport.
			scrollPane = new JScrollPane(helpPane,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Modal, so it blocks the caller until the user closes it. A null parent uses the
			// shared default frame, the title comes from UICaption.dialog_caption_help, and
			// PLAIN_MESSAGE shows no icon. Because the call is inside finally, it runs on both the
			// success path and the failure path.
			JOptionPane.showMessageDialog(null, scrollPane,
					UICaption.dialog_caption_help,
					JOptionPane.PLAIN_MESSAGE);
		}
	}
}
