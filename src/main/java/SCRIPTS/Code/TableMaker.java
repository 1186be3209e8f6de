/*
 * Collects test outcomes in memory and renders them as an HTML results table in a file. Callers
 * add one entry per test case with addEntry, then call makeTable, which opens the file, writes the
 * document head, the table opening, a title row, one row per entry in insertion order and the
 * closing tags, then closes the writer. Passing entries become a green row with just their index
 * and [OK]; failing entries become a red row showing input, program output and expected output.
 * The writer field is only set inside makeTable, and the private write methods are called only
 * from there.
 */
package SCRIPTS.Code;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class TableMaker { 

    /**
     * Target path; FileWriter(File) truncates it, so each makeTable call replaces the file rather
     * than appending.
     */
    private String myFileName;
    /**
     * Null until makeTable opens it; makeTable closes it again before returning.
     */
    private FileWriter myWriter;
    /**
     * Entry objects in the order added; the list index of each becomes its row number, starting at
     * 0.
     */
    private ArrayList myEntries;
	/**
	 * One test case's outcome; when isOK is true the three strings are ignored by makeTable and
	 * never written.
	 */
	class Entry{
		String input;
		String output;
		String correctOutput;
		boolean isOK;
		public Entry(String input, String output, String correctOutput, boolean isOK){
			this.input = input;
			this.output = output;
			this.isOK = isOK;
			this.correctOutput = correctOutput;
		}
		
	}
	/**
	 * Only stores the name and an empty list; nothing is created on disk until makeTable runs.
	 */
	public TableMaker(String fileName){
		myFileName = fileName;
		myEntries = new ArrayList();
	}
	
	/**
	 * Duplicates and empty strings are kept as they are; each call yields exactly one row.
	 */
	public void addEntry(String input, String output, String correctOutput, boolean isOK){
		myEntries.add(new Entry(input,output,correctOutput,isOK));
	}
	
	private void writeHeader()throws IOException{
		String header = "<html>\n<head>\n<meta content=\"text/html; charset=ISO-8859-1\"\n"+
		   "http-equiv=\"content-type\">\n<title>Algorithmic Program Tester</title></head>\n";
		myWriter.write(header);
	}
	
	private void writeTableInit()throws IOException{
		String init = "<body>\n<table style=\"text-align: left; width: 770; height: 10px\" border=\"1\"\n"+
			"cellspacing=\"2\" cellpadding=\"2\">\n<tbody>";
		myWriter.write(init);
	}
	
	/**
	 * Green index cell plus an [OK] cell, e.g. count 0 for the first entry, followed by an empty
	 * row element.
	 */
	private void writeGoodRow(int count)throws IOException{
		String entry = new StringBuffer().append(
				"<tr>\n<td\n").append(
				"style=\"vertical-align: top; background-color: rgb(51, 204, 0);\"><span\n").append(
				"style=\"font-weight: bold;\">").append(count).append("</span><br>\n").append(
				"</td>\n").append(
				"<td\n").append(
				"style=\"vertical-align: top; width: 5000px; background-color: rgb(255, 255, 255);\"><span\n").append(
				"style=\"color: rgb(0, 0, 0);\">[OK]</span><br>\n").append(
				"</td>\n").append(
				"</tr>\n").append(
				"<tr>\n").append(
				"</tr>\n").toString();
		myWriter.write(entry);
	}
	/**
	 * Closes the tbody, table, body and html elements that writeTableInit and writeHeader left
	 * open.
	 */
	private void writeEnd()throws IOException{
		String end = "</tbody>\n</table>\n<br>\n<br>\n</body>\n</html>\n";
		myWriter.write(end);
	}
	/**
	 * Title row: a narrow empty black cell, then a wide black cell with the bold white title
	 * pushed right by non-breaking spaces.
	 */
	private void writeTableHeader()throws IOException{
		String header = "<tr>\n"+
      "<td style=\"vertical-align: top; background-color: rgb(0, 0, 0);\" width=\"16\"><br>\n"+
      "</td>\n"+
      "<td style=\"vertical-align: top; background-color: rgb(0, 0, 0);\" "+
      "width=\"734\"><span\n"+
      "style=\"color: rgb(255, 255, 255);\"><span style=\"font-weight: bold;\">"+
      "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+
      "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+
      "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+
      "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp\n"+
      "Algorithmic Program Testing Results</span></span><br></td>\n"+
    	"</tr>\n";
		myWriter.write(header);
	}
	
	/**
	 * Red index cell, then one cell with the labels Input, Program Output and Expected Output,
	 * each followed by the given text as passed in.
	 */
	private void writeBadRow(String input, String output, String correctOutput, int count)throws IOException{
		String badEntry = new StringBuffer().append(
				"<tr>\n"+
			    "<td \n").append( 
			    "style=\"vertical-align: top; background-color: rgb(255, 0, 0); width: 1%;\"><span\n").append(
			    "style=\"font-weight: bold;\">").append(count).append("</span><br>\n").append(
			    "</td>\n").append(
			    "<td style=\"vertical-align: top; width: 50%;\">\n").append(
			    "<span style=\"color: rgb(204, 0, 0);\"></span>").append(
			    "<big style=\"font-weight: bold;color: rgb(204, 0, 0);\">Input: </big>").append(
			    "<big><small>").append(input).append("\n").append(
			    "<span style=\"color: rgb(204, 0, 0);\"></span>").append(
			    "<big style=\"font-weight: bold;color: rgb(204, 0, 0);\">Program Output:"+
			    "</big>").append("<big><small>").append(output).append("\n").append(
			    "<span style=\"color: rgb(204, 0, 0);\"></span>").append(
			    "<big style=\"font-weight: bold;color: rgb(204, 0, 0);\">Expected Output:"+
				"</big>").append("<big><small>").append(correctOutput).append("</small><span ").append(
			    "style=\"font-weight: bold;\"></span></big></small></big></small></big>").append(
			    "<br>").append(
			    "</td>\n").append(
			    "</tr>\n").toString();
		myWriter.write(badEntry);
	}
	
	/**
	 * The write order (head, body and table opening, title row, entry rows, closing tags) yields
	 * one well-nested page; calling again rewrites the file with every entry added so far.
	 */
	public void makeTable() throws IOException{
		myWriter = new FileWriter(new File(myFileName));
		writeHeader();
		writeTableInit();
		writeTableHeader();
		Entry current = null;
		for(int k = 0; k < myEntries.size(); k++){
			current = (Entry)myEntries.get(k);
			// The isOK flag alone picks the row style; the strings are never compared here.
			if(current.isOK)
				writeGoodRow(k);
			else
				writeBadRow(current.input,current.output,current.correctOutput,k);
		}
		writeEnd();
		// Closing flushes the buffered text to disk; entries added after this appear only if
		// makeTable is called again.
		myWriter.close();
	}
	
    /**
     * Writes output.html with a passing row 0 and a failing row 1 whose three strings are the same
     * long sample text, which still shows red because isOK is false.
     */
    public static final void main(String[] args) {
        TableMaker t = new TableMaker("output.html");
        try {
            t.addEntry("", "", "", true);
            t.addEntry("Display HTML in a widget. In Eclipse 2.0 and 2.1, the only supported option for rendering HTML in the workbench is to use OLE to link to IE. This supportis Windows only; there is no such option in other operating environments. Evenon Windows, this only works for IE and not other browsers. There are alreadyseveral Eclipse components that could benefit from HTML display functionalityin a widget: welcome pages; update manager update site overview; hovers thatshow Javadoc. The Platform should provide a portable way to display HTML in awidget and support it in all operating environments. [Platform UI] [Themes:","Display HTML in a widget. In Eclipse 2.0 and 2.1, the only supported option for rendering HTML in the workbench is to use OLE to link to IE. This supportis Windows only; there is no such option in other operating environments. Evenon Windows, this only works for IE and not other browsers. There are alreadyseveral Eclipse components that could benefit from HTML display functionalityin a widget: welcome pages; update manager update site overview; hovers thatshow Javadoc. The Platform should provide a portable way to display HTML in awidget and support it in all operating environments. [Platform UI] [Themes:","Display HTML in a widget. In Eclipse 2.0 and 2.1, the only supported option for rendering HTML in the workbench is to use OLE to link to IE. This supportis Windows only; there is no such option in other operating environments. Evenon Windows, this only works for IE and not other browsers. There are alreadyseveral Eclipse components that could benefit from HTML display functionalityin a widget: welcome pages; update manager update site overview; hovers thatshow Javadoc. The Platform should provide a portable way to display HTML in awidget and support it in all operating environments. [Platform UI] [Themes:",false);
            t.makeTable();
        } catch (IOException e) {
       
            // Failures opening or writing the file are printed here and not rethrown.
            e.printStackTrace();
        }
    }

}
