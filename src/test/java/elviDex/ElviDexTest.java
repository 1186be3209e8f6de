/*
 * Checks ElviDex extracting jar entries into the working folder: main reading weekly.jar,
 * unCompressJar taking only entries named with the given text when its flag is true and every
 * entry when false, skipping entries that would land outside the folder, and returning false for
 * an unreadable or missing jar.
 */
package elviDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

import SCRIPTS.Code.TestJars;

public class ElviDexTest {

	private static String read(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(name)), "UTF-8");
	}

	@Before
	public void clean() throws Exception {
		// Files come before their folders, since deleteIfExists throws on a folder that is not
		// empty.
		for (String name : new String[] {"input", "other.txt", "sub/my_input", "sub/notes", "sub", "../escaped_input",
				"week/one/input", "week/one", "week"})
			Files.deleteIfExists(Paths.get(name));
	}

	@Test
	public void mainTakesInputOutOfWeeklyJar() throws Exception {
		// Only the two input entries are extracted, the nested one with its folders created;
		// other.txt stays in the jar.
		TestJars.write("weekly.jar", "week/one/input", "[2] [12] [12]\n", "input", "[1] [11] [11]\n", "other.txt", "x");
		ElviDex.main(new String[0]);
		assertEquals("[2] [12] [12]\n", read("week/one/input"));
		assertEquals("[1] [11] [11]\n", read("input"));
		assertFalse(new File("other.txt").exists());
	}

	@Test
	public void specificTakesOnlyMatchingNamesAndAllTakesEveryEntry() throws Exception {
		// sub/ is a folder entry; in specific mode only sub/my_input matches "input".
		TestJars.write("mixed.jar", "sub/", "", "sub/my_input", "a", "sub/notes", "b", "other.txt", "c");
		assertTrue(new ElviDex().unCompressJar(new File("mixed.jar"), "input", true));
		assertEquals("a", read("sub/my_input"));
		assertFalse(new File("sub/notes").exists());
		assertFalse(new File("other.txt").exists());

		// With false every entry is written, including the two skipped before.
		assertTrue(new ElviDex().unCompressJar(new File("mixed.jar"), "input", false));
		assertEquals("b", read("sub/notes"));
		assertEquals("c", read("other.txt"));
	}

	@Test
	public void entriesOutsideTheWorkingFolderAreSkipped() throws Exception {
		// ../escaped_input matches the name yet is skipped, and the entry after it is still
		// extracted, so skipping does not stop the loop.
		TestJars.write("escape.jar", "../escaped_input", "x", "input", "y");
		assertTrue(new ElviDex().unCompressJar(new File("escape.jar"), "input", false));
		assertFalse(new File("../escaped_input").exists());
		assertEquals("y", read("input"));
	}

	@Test
	public void unreadableJarGivesFalse() throws Exception {
		Files.write(Paths.get("broken.jar"), "not a jar".getBytes("UTF-8"));
		// Both a file that is not a jar and an absent one give false rather than an exception.
		assertFalse(new ElviDex().unCompressJar(new File("broken.jar"), "input", true));
		assertFalse(new ElviDex().unCompressJar(new File("missing.jar"), "input", true));
	}
}
