/*
 * Builds the jar files the tests read, so each test decides exactly which entries and contents
 * exist.
 */
package SCRIPTS.Code;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/*Test helper: writes a jar in the working folder from pairs of entry name and content*/
public class TestJars {
	public static void write(String jarName, String... namesAndContents) throws IOException {
		// a new file each time, so no JarFile still open on the old one is reused
		Files.deleteIfExists(Paths.get(jarName));
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jarName));
		// Arguments go in name and content pairs; an odd count throws
		// ArrayIndexOutOfBoundsException at k + 1.
		for (int k = 0; k < namesAndContents.length; k += 2) {
			out.putNextEntry(new JarEntry(namesAndContents[k]));
			out.write(namesAndContents[k + 1].getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		out.close();
	}

	/*a ParseTest reading text as the entry input of apt.jar*/
	public static ParseTest parser(String text) throws IOException {
		// Overwrites apt.jar each call, so the returned parser sees only this text.
		write("apt.jar", "input", text);
		return new ParseTest("input");
	}
}
