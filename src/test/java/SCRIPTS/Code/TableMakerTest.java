/*
 * Runs TableMaker and reads back the HTML page it writes, checking row numbers, green and red row
 * colours, the order of the input, output and expected sections, and that each makeTable call
 * replaces the file rather than appending to it.
 */
package SCRIPTS.Code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class TableMakerTest {

	/**
	 * Markup just before a row number: GOOD for a passing row, BAD with its 1% width for a failing
	 * one.
	 */
	private static final String GOOD = "background-color: rgb(51, 204, 0);\"><span\nstyle=\"font-weight: bold;\">";
	private static final String BAD = "background-color: rgb(255, 0, 0); width: 1%;\"><span\nstyle=\"font-weight: bold;\">";

	private static String read(String name) throws Exception {
		// ISO-8859-1 maps every byte to one char, so any page bytes decode.
		return new String(Files.readAllBytes(Paths.get(name)), "ISO-8859-1");
	}

	private static int count(String text, String part) {
		// Quote makes brackets in "[OK]" literal, and limit -1 keeps trailing empty pieces, so
		// "a[OK]" splits into "a" and "" and counts 1.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void mainWritesSamplePage() throws Exception {
		// Deleting first means a stale page cannot satisfy the checks.
		Files.deleteIfExists(Paths.get("output.html"));
		TableMaker.main(new String[0]);
		String page = read("output.html");
		assertTrue(page.contains(GOOD + "0</span>"));
		assertTrue(page.contains("[OK]"));
		assertTrue(page.contains(BAD + "1</span>"));
		assertTrue(page.contains("Input: </big><big><small>Display HTML in a widget."));
		assertTrue(page.endsWith("</table>\n<br>\n<br>\n</body>\n</html>\n"));
	}

	@Test
	public void rowsAreNumberedFromZeroAndEachCallRewritesTheFile() throws Exception {
		TableMaker t = new TableMaker("table.html");
		t.addEntry("in-text", "out-text", "expected-text", false);
		// Rows are numbered in the order added: the failing row is 0, this passing one 1.
		t.addEntry("", "", "", true);
		t.makeTable();
		String page = read("table.html");
		assertTrue(page.contains(BAD + "0</span>"));
		int input = page.indexOf("Input: </big><big><small>in-text\n");
		int output = page.indexOf("Program Output:</big><big><small>out-text\n");
		int expected = page.indexOf("Expected Output:</big><big><small>expected-text</small>");
		// All three sections must exist and follow input, output, expected.
		assertTrue(input > 0 && input < output && output < expected);
		assertTrue(page.indexOf(GOOD + "1</span>") > expected);

		t.addEntry("", "", "", true);
		t.makeTable();
		page = read("table.html");
		// One html opening after the second call shows the file was rewritten, now holding all
		// three rows with two passing.
		assertEquals(1, count(page, "<html>"));
		assertEquals(2, count(page, "[OK]"));
		assertTrue(page.contains(GOOD + "2</span>"));
	}
}
