/*
 * Checks that a LibInfo built from one library path holds exactly one entry in each of its little-
 * and big-endian lists.
 */
package com.velrator.smc.tools.swcomponent.fit.model.packs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LibInfoTest {

	@Test
	void relativePathIsCachedOnceForEachEndian() {
		LibInfo libInfo = new LibInfo("r_example/lib/example.lib");

		assertEquals(1, libInfo.littleDir.size());
		assertEquals("little", libInfo.littleDir.get(0).getEndian());
		assertEquals(1, libInfo.bigDir.size());
		assertEquals("big", libInfo.bigDir.get(0).getEndian());
		// The big-endian entry keeps the path exactly as given, with no endian folder added.
		assertEquals("r_example/lib/example.lib", libInfo.bigDir.get(0).getPath());
	}
}
