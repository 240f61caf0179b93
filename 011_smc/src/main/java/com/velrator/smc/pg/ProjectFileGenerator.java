/*
 * Static helpers that build an "smc" root memento through GeneralStuff and write it to a file as
 * UTF-8.
 */
package com.velrator.smc.pg;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.serialize.Memento;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class ProjectFileGenerator {

	private ProjectFileGenerator() {
	}

	public static Memento createRootMemento(StuffProperties properties) {
		Memento root = new Memento("smc");

		IProjectFileStuff stuff = new GeneralStuff();
		stuff.fillMemento(root, properties);

		return root;
	}

	public static void generateProjectFile(String filePath, Memento root) {
		// FileOutputStream replaces any existing file. An IOException is logged through SMCPlugin
		// and not rethrown, so the caller gets a normal return either way.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(filePath), StandardCharsets.UTF_8)) {
			Memento.save(writer, root);
			writer.flush();
		} catch (IOException ex) {
			SMCPlugin.logException(ex);
		}

	}

	public static void generateProjectFile(String filePath, StuffProperties properties) {
		Memento root = createRootMemento(properties);
		generateProjectFile(filePath, root);
	}
}
