/*
 * Writes a header with two conditional blocks to a temporary folder and looks up a macro under
 * each value of the controlling macro.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A conditional block of a configuration header ends at its #endif, also when a comment follows.
 */
class FileUtilityMacroTest {

	@Test
	void blockEndsAtEndifWithComment(@TempDir Path dir) throws Exception {
		Path header = dir.resolve("config.h");
		Files.writeString(header, "#if MODE == 1\n#define TICK (100)\n#endif /* MODE 1 */\n"
				+ "#if MODE == 2\n#define SIZE (64)\n#endif /* MODE 2 */\n");

		// SIZE is defined only inside the MODE == 2 block, so asking with MODE 1 finds nothing.
		assertEquals(null, FileUtility.getMacroDefinitionFromFile("SIZE",
				new org.eclipse.core.runtime.Path(header.toString()), "MODE", 1));
		// The expected value drops the parentheses of (64).
		assertEquals("64", FileUtility.getMacroDefinitionFromFile("SIZE",
				new org.eclipse.core.runtime.Path(header.toString()), "MODE", 2));
	}
}
