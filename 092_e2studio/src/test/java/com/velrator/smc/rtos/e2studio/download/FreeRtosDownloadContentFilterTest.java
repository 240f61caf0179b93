/*
 * Checks that the content filter finds the configuration file for the requested version under
 * vendors/velrator/configuration. It then follows that file's settingfile entry to the setting
 * file and excludes the paths listed under remove. Both versions are read from the same temporary
 * download folder.
 */
package com.velrator.smc.rtos.e2studio.download;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FreeRtosDownloadContentFilterTest {

	@TempDir
	java.nio.file.Path download;

	@Test
	void excludesThePathsTheDownloadedVersionRemoves() throws IOException {
		java.nio.file.Path config = Files.createDirectories(download.resolve("vendors/velrator/configuration"));
		Files.writeString(config.resolve("afr-v1.xml"),
				"<refinfo><package><settingfile>setting.xml</settingfile></package></refinfo>");
		Files.writeString(download.resolve("setting.xml"), "<setting><remove><path>a/b</path></remove></setting>");
		FreeRtosDownloadContentFilter filter = new FreeRtosDownloadContentFilter();

		filter.setDownloadData(new Path(download.toString()), "v1");
		assertFalse(filter.isContentIncluded("a/b/c.c"));
		// a/bc/d.c stays included, so the removed path a/b matches whole path segments and not a
		// plain text prefix.
		assertTrue(filter.isContentIncluded("a/bc/d.c"));

		// a version without a configuration file keeps everything
		filter.setDownloadData(new Path(download.toString()), "v2");
		assertTrue(filter.isContentIncluded("a/b/c.c"));
	}
}
