/*
 * Runs Tester.main over an apt.jar holding four cases, each a line of argument, expected value and
 * filler, and checks the HTML page it writes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import SCRIPTS.Code.TestJars;

public class TesterTest {

	@Test
	public void writesAnOkRowPerPassingCaseAndARedRowWithTheCasesOwnInput() throws Exception {
		Files.deleteIfExists(Paths.get("output.html"));
		// Cases 0 and 2 pass; [5] gives [15] against [16], and [7 8] gives [17, 18] against the
		// one-item [17], so rows 1 and 3 are red.
		TestJars.write("apt.jar", "input",
				"[1, 2, 3] [11, 12, 13] [11, 12, 13]\n[5] [16] [16]\n[0] [10] [10]\n[7 8] [17] [17]\n");
		Tester.main(new String[0]);
		String page = new String(Files.readAllBytes(Paths.get("output.html")), "ISO-8859-1");
		assertEquals(2, page.split("\\[OK\\]", -1).length - 1);
		assertEquals(2, page.split("rgb\\(255, 0, 0\\)", -1).length - 1);
		assertTrue(page.contains("rgb(51, 204, 0);\"><span\nstyle=\"font-weight: bold;\">0</span>"));
		assertTrue(page.contains("rgb(255, 0, 0); width: 1%;\"><span\nstyle=\"font-weight: bold;\">1</span>"));
		assertTrue(page.contains("rgb(51, 204, 0);\"><span\nstyle=\"font-weight: bold;\">2</span>"));
		// A failed row's input is that case's own argument log, starting at ARG 0.
		assertTrue(page.contains("Input: </big><big><small>ARG 0:\n[5 ] \n\n"));
		assertTrue(page.contains("Program Output:</big><big><small>[15 ] \n"));
		assertTrue(page.contains("Expected Output:</big><big><small>[16 ] </small>"));
		assertTrue(page.contains("rgb(255, 0, 0); width: 1%;\"><span\nstyle=\"font-weight: bold;\">3</span>"));
		assertTrue(page.contains("Input: </big><big><small>ARG 0:\n[7, 8 ] \n\n"));
		assertTrue(page.contains("Program Output:</big><big><small>[17, 18 ] \n"));
		// No ARG 3 shows no case's log carries into the next.
		assertFalse(page.contains("ARG 3"));
		assertEquals(0, Files.size(Paths.get("results")));
	}
}
