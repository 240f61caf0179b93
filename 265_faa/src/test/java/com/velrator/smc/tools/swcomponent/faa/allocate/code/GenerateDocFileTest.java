/*
 * Checks how GenerateDocFile derives its relative path when the doc file's name repeats its
 * folder's name.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

class GenerateDocFileTest {

	@Test
	void docNamedLikeItsFolderKeepsTheFolder() {
		// File and folder are both readme; the expected /readme/ drops only the trailing file name
		// from /readme/readme.
		GenerateDocFile docFile = new GenerateDocFile(new File("/lib/doc/readme/readme"), "/readme/readme");
		assertEquals("/readme/", docFile.getRelativePath());
	}
}
