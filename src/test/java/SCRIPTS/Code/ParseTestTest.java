/*
 * Exercises ParseTest on text that TestJars.parser writes as the input entry of apt.jar, so each
 * test starts from fresh input. Tests read tokens in order through the get, parse and match
 * methods, then check what ok reports for the latest match and what printArgs has logged. Each
 * match consumes the expected value and the token after it, so every expected value in these
 * inputs is paired with a filler token.
 */
package SCRIPTS.Code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;

public class ParseTestTest {

	@Test
	public void readsCasesMatchesThemAndLogsTheirArguments() throws Exception {
		// Tokens are numbered 0 to 7 here; the [0] after [11, 12] is the filler that match
		// consumes, so "x" is token 3 and 3 is token 4.
		ParseTest p = TestJars.parser("[1, 2] [11, 12] [0] \"x\" 3 [5] [16] [0]");
		assertArrayEquals(new int[] {1, 2}, p.parseVI(true));
		assertArrayEquals(new int[] {11, 12}, p.match(new int[] {11, 12}));
		assertTrue(p.ok());
		assertEquals("x", p.getString(true));
		assertEquals(3, p.getInt(true));
		// Only values read with true are logged, under their position among all tokens read since
		// the last printArgs, and printing clears the log, so the next call gives an empty string.
		assertEquals("ARG 0:\n[1, 2 ] \nARG 3:\nx \nARG 4:\n3 \n", p.printArgs());
		assertEquals("", p.printArgs());

		p.parseVI(true);
		// match returns the value it read, [16], not the argument, and ok turns false because 15
		// differs.
		assertArrayEquals(new int[] {16}, p.match(new int[] {15}));
		assertFalse(p.ok());
		// The log restarted at the last printArgs, so [5] is ARG 0 again.
		assertEquals("ARG 0:\n[5 ] \n", p.printArgs());
		assertThrows("no EOFException at the end of the input", EOFException.class, () -> p.parseVI(true));
	}

	@Test
	public void listsTruncateNumbersAndReadBlankStringListAsEmpty() throws Exception {
		ParseTest p = TestJars.parser("[\"a\", b 2.7 \"\"] [\"\"] [] [1, 2.9, -2.9] [1.5 -0.25]");
		// List items may be quoted or bare and split by commas or spaces; the number 2.7 becomes
		// "2", and a list holding only a blank string reads as empty, like [].
		assertArrayEquals(new String[] {"a", "b", "2", ""}, p.parseVS(false));
		assertEquals(0, p.parseVS(false).length);
		assertEquals(0, p.parseVS(false).length);
		// Numbers in an int list are cut toward zero: 2.9 gives 2 and -2.9 gives -2.
		assertArrayEquals(new int[] {1, 2, -2}, p.parseVI(false));
		assertArrayEquals(new double[] {1.5, -0.25}, p.parseVD(false), 0);
	}

	@Test
	public void singleValuesRejectWrongTokensAndEndWithEOF() throws Exception {
		ParseTest p = TestJars.parser("7.9 -2.5 word \"two words\" word 5 [");
		// 7.9 read as an int gives 7.
		assertEquals(7, p.getInt(false));
		assertEquals(-2.5, p.getDouble(false), 0);
		assertEquals("word", p.getString(false));
		assertEquals("two words", p.getString(false));
		// A rejected token is still consumed: after "word" fails as an int, the next read sees 5,
		// then the bracket.
		assertThrows("a word read as an int", IOException.class, () -> p.getInt(false));
		assertThrows("a number read as a string", IOException.class, () -> p.getString(false));
		assertThrows("a bracket read as a double", IOException.class, () -> p.getDouble(false));
		assertThrows("no EOFException at the end of the input", EOFException.class, () -> p.getString(false));
	}

	@Test
	public void matchDoubleUsesRelativeToleranceAndAbsoluteNearZero() throws Exception {
		// 100.0005 against 100 is off by five millionths relative and passes; 100.01 is one
		// ten-thousandth off and fails. Near zero, 0.000001 passes and 0.0001 fails.
		ParseTest p = TestJars.parser("100.0005 0 100.01 0 0.000001 0 0.0001 0");
		assertEquals(100.0005, p.match(100.0), 0);
		assertTrue(p.ok());
		p.match(100.0);
		assertFalse(p.ok());
		p.match(0.0);
		assertTrue(p.ok());
		p.match(0.0);
		assertFalse(p.ok());
	}

	@Test
	public void matchIntAndStringCompareExactly() throws Exception {
		// The quoted "abd" differs from "abc" by one letter and fails; a bare word matches like a
		// quoted one.
		ParseTest p = TestJars.parser("5 9 5 9 abc x \"abd\" x");
		assertEquals(5, p.match(5));
		assertTrue(p.ok());
		p.match(6);
		assertFalse(p.ok());
		assertEquals("abc", p.match("abc"));
		assertTrue(p.ok());
		p.match("abc");
		assertFalse(p.ok());
	}

	@Test
	public void matchArraysFailOnElementLengthAndNullButStayAligned() throws Exception {
		// Different elements, a shorter or longer array and a null expected value all fail, yet
		// each match still consumes its pair, so the following [3] and [c] line up and pass.
		ParseTest p = TestJars.parser("[1 2] [0] [1 2] [0] [1 2] [0] [1 2] [0] [3] [0]"
				+ " [a b] [] [a b] [] [a] [] [a] [] [c] []");
		p.match(new int[] {1, 3});
		assertFalse(p.ok());
		p.match(new int[] {1});
		assertFalse(p.ok());
		p.match(new int[] {1, 2, 3});
		assertFalse(p.ok());
		assertArrayEquals(new int[] {1, 2}, p.match((int[]) null));
		assertFalse(p.ok());
		p.match(new int[] {3});
		assertTrue(p.ok());

		p.match(new String[] {"a", "c"});
		assertFalse(p.ok());
		p.match(new String[] {"a"});
		assertFalse(p.ok());
		p.match(new String[] {"a"});
		assertTrue(p.ok());
		assertArrayEquals(new String[] {"a"}, p.match((String[]) null));
		assertFalse(p.ok());
		p.match(new String[] {"c"});
		assertTrue(p.ok());
	}

	@Test
	public void printFormatsEachType() throws Exception {
		ParseTest p = TestJars.parser("");
		// Every value ends in a space; a blank string is shown as two quotes, other strings bare,
		// while string array items are quoted.
		assertEquals("\"\" ", p.print(""));
		assertEquals("s ", p.print("s"));
		assertEquals("4 ", p.print(4));
		assertEquals("2.5 ", p.print(2.5));
		// Array items are joined by a comma and space with a space before the closing bracket;
		// empty arrays print as [].
		assertEquals("[1, 2 ] ", p.print(new int[] {1, 2}));
		assertEquals("[] ", p.print(new int[0]));
		assertEquals("[1.5, 2.0 ] ", p.print(new double[] {1.5, 2}));
		assertEquals("[\"a\", \"b\" ] ", p.print(new String[] {"a", "b"}));
		assertEquals("[] ", p.print(new String[0]));
	}

	@Test
	public void parseAllHandsEveryTokenOnToTheEnd() throws Exception {
		final ArrayList seen = new ArrayList();
		TestJars.write("apt.jar", "input", "one [2] \"three\"");
		// parseAll hands each value it reads to process, overridden here to collect them.
		ParseTest p = new ParseTest("input") {
			public void process(String value) {
				seen.add(value);
			}
		};
		p.parseAll();
		// The list [2] yields the two middle values of four, and the quoted word arrives without
		// its quotes.
		assertEquals(4, seen.size());
		assertEquals("one", seen.get(0));
		assertEquals("three", seen.get(3));
		assertThrows("input left after parseAll", EOFException.class, () -> p.getInt(false));
	}
}
