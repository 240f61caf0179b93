/*
 * Tests Memento's round trip: SCFG is loaded, queried and written back, and the output must match
 * it byte for byte. That match depends on save indenting with tabs, closing childless elements
 * with "/>", keeping attributes in read order and escaping values as escape does. The other tests
 * cover lookup by type and id, putChild without duplicates, removal of children, and malformed
 * input.
 */
package com.velrator.smc.service.serialize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.pg.ProjectFileGenerator;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MementoTest {

	/**
	 * SCFG is already in the exact form write produces, so any other form would fail the
	 * comparison: a different attribute order, indentation or entity spelling. The empty value=""
	 * stays, because only null values are skipped.
	 */
	private static final String SCFG = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<smc>\n"
			+ "\t<general version=\"2.0.0.0\">\n"
			+ "\t\t<configuration id=\"release\" active=\"true\">\n"
			+ "\t\t\t<property id=\"buildArtefactType\" values=\"exe\"/>\n"
			+ "\t\t</configuration>\n"
			+ "\t\t<platform id=\"R5F51305AxFN\"/>\n"
			+ "\t\t<option id=\"board\" value=\"\"/>\n"
			+ "\t</general>\n"
			+ "\t<tool id=\"Pins\" version=\"1.0.0.0\">\n"
			+ "\t\t<pinItem pin=\"P00\" comment=\"a &lt; b &amp; &quot;c&quot;&#10;line 2\" id=\"1\"/>\n"
			+ "\t</tool>\n"
			+ "\t<tool id=\"Clock\"/>\n"
			+ "</smc>\n";

	@Test
	void scfgIsWrittenBackUnchangedAfterLoading(@TempDir Path dir) throws IOException {
		Memento root = Memento.load(new StringReader(SCFG));

		Memento general = root.getChild(SMCConstants.MEMENTO_ELE_GENERAL);
		assertEquals("R5F51305AxFN", general.getChild("platform").getId());
		// The XML reader decodes the entities, so &#10; arrives as a real newline in the
		// attribute.
		assertEquals("a < b & \"c\"\nline 2", root.getChild("tool", "Pins").getChild("pinItem").getString("comment"));
		assertEquals(Boolean.TRUE, general.getChild("configuration", "release").getBoolean("active"));

		File file = dir.resolve("demo.scfg").toFile();
		ProjectFileGenerator.generateProjectFile(file.getPath(), root);
		assertEquals(SCFG, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void childrenAreFoundByTypeAndIdAndPutAgainWithoutDuplicate() throws IOException {
		Memento root = Memento.load(new StringReader(SCFG));
		Memento pins = root.getChild("tool", "Pins");

		assertNull(root.getChild("tool", "System"));
		assertNull(pins.getBoolean("used"));
		assertTrue(pins.getBoolean("used", true));

		// a tool refilling its own child puts it again
		root.putChild(pins);
		// Putting an existing child again leaves the count at 3: general and the two tools.
		assertEquals(3, root.getChildren().size());

		// Only the one configuration goes, which leaves platform and option.
		root.getChild(SMCConstants.MEMENTO_ELE_GENERAL).cleanChildren("configuration");
		assertEquals(2, root.getChild(SMCConstants.MEMENTO_ELE_GENERAL).getChildren().size());
		root.removeChild("tool", "Clock");
		assertEquals(1, root.getChildren("tool").size());
	}

	@Test
	void brokenFileIsReportedAsIOException() {
		// The unclosed general element makes the reader throw XMLStreamException, which load wraps
		// in an IOException.
		assertThrows(IOException.class, () -> Memento.load(new StringReader("<smc><general></smc>")));
	}
}
