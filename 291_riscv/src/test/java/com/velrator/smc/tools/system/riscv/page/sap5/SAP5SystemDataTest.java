/*
 * Checks the shipped SAP5 data file end to end. A model subclass unmarshals the file from the
 * class path. The test then resolves the ocd section's composite class, checks the items and
 * initial selection of the operation option, and reads the DebugMonitor global from
 * SAP5OcdFileSource.
 */
package com.velrator.smc.tools.system.riscv.page.sap5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.system.riscv.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.riscv.model.service.SectionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionsService;
import com.velrator.smc.tools.system.riscv.page.IDeviceComposite;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import org.junit.jupiter.api.Test;

class SAP5SystemDataTest {

	/** The SAP5 model over the shipped data file, read from the class path instead of the installed bundle. */
	private static class Model extends SAP5SystemModel {
		Model() {
			device = "R9A02G021";
			// Sets device before building the options. The override below ignores its argument and
			// always reads the class-path file.
			intializeOptions();
		}

		@Override
		protected SectionsPaser getOriginalOptions(String device) {
			// A missing resource gives a null stream, which unmarshal rejects. The catch turns
			// that, and any parse error, into IllegalStateException, so the constructor fails.
			try (InputStream is = getClass().getResourceAsStream("/resource/SAPPORO5/SAPPORO5_data.xml")) {
				return (SectionsPaser) ContextFactory
						.createContext("com.velrator.smc.tools.system.riscv.model.parser", getClass().getClassLoader(), null)
						.createUnmarshaller().unmarshal(is);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Test
	void theShippedDataBuildsTheOcdSectionAndItsGlobals() throws Exception {
		Model model = new Model();
		SectionsService sections = model.getSectionsService();
		SectionDao ocd = sections.getSection("ocd");
		// The page instantiates the section's composite from the package and class attributes.
		assertTrue(IDeviceComposite.class.isAssignableFrom(
				Class.forName(sections.getPackagePath() + "." + ocd.getClazz())));
		assertTrue(ocd.getOption("operation").containsItem("unused"));
		assertEquals("usecJtag", ocd.getOption("operation").getSelection().getId());

		// If no global has the key DebugMonitor, this stays null and the final assertion fails
		// with a NullPointerException. If the key appears more than once, the last match wins.
		Global debugMonitor = null;
		for (Global global : new SAP5OcdFileSource(model).getGlobals()) {
			if (global.getKey().equals("DebugMonitor")) {
				debugMonitor = global;
			}
		}
		assertEquals("True", debugMonitor.getValue());
	}
}
