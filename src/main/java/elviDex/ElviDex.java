/*
 * Extracts a jar archive's entries into files under the working directory, keeping each entry's
 * relative path. It can write only the files whose name ends with a given suffix, and it returns
 * false on any I/O failure; main runs it on weekly.jar with suffix "input".
 */
package elviDex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ElviDex {
	private  FileOutputStream myFileOutput;

	public  boolean unCompressJar(File jar, String specificFile,
			boolean isSpecific) {
		try (JarFile jarFile = new JarFile(jar.toString())) {
			Enumeration entries = jarFile.entries();
			byte[] buf = new byte[1024];
			int x = 0;
			// Each entry's resolved path must start with this absolute, normalized working
			// directory, or the entry is skipped.
			Path baseDir = new File(".").toPath().toAbsolutePath().normalize();
			while (entries.hasMoreElements()) {
				JarEntry entry = (JarEntry) entries.nextElement();
				String fileName = entry.getName();
				// Backslash separators inside entry names are mapped to the platform separator.
				fileName = fileName.replace('\\', File.separatorChar);
				File outFile = new File(fileName);
				// skip entries that would end up outside the working directory
				if (!outFile.toPath().toAbsolutePath().normalize().startsWith(baseDir)) {
					continue;
				}
				if (entry.isDirectory()) {
					outFile.mkdirs();
					outFile.mkdir(); // if the directory doesn't exist, add it.
				} else {
					try {
						// A top-level entry has no parent, so the resulting exception is ignored
						// by the empty catch.
						outFile.getParentFile().mkdirs(); // make sure the
															// directory exists
					} catch (Exception e) {

					}

					if (outFile.getName().equals(".")) {

						continue;
					}
					// The suffix applies only to file entries, so directories are still created;
					// both "a/input" and "myinput" match "input".
					if (isSpecific && !outFile.getName().endsWith(specificFile)) {
						continue;
					}
					try (OutputStream out = new FileOutputStream(outFile);
							InputStream in = jarFile.getInputStream(entry)) {
						while ((x = in.read(buf)) != -1) {
							out.write(buf, 0, x);
						}
					}

				}
			}
		} catch (IOException e) {
			// Files written before the failure stay on disk.
			return false;
		}
		return true;
	}
public static final void main(String[] args){
	ElviDex reader=new ElviDex();
	reader.unCompressJar(new File("weekly.jar"), "input", true);
}
}
