package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The skeleton file records the value each object was generated with, so the next generation can
 * tell what changed.
 */
class FileUtilitySkeletonTest {

	@Test
	void skeletonFileKeepsEachObjectsValue(@TempDir Path dir) {
		Map<String, String> values = new LinkedHashMap<>();
		values.put("task1", "main_task");
		values.put("task2", "idle_task");
		File file = dir.resolve("generate_skeleton.xml").toFile();

		FileUtility.writeXmlFile(values, file);

		assertEquals(values, FileUtility.readXmlFileIntoMapData(file));
		assertEquals(Map.of(), FileUtility.readXmlFileIntoMapData(dir.resolve("missing.xml").toFile()));
	}
}
