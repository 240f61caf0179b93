/*
 * Reads a small clock settings document through JAXB with an OptionUnmarsherListener attached,
 * which collects the options and bindings into lookups tied to a shared ClockModel. One test
 * checks the defaults taken from the attributes, and that changing a selection after initialize
 * notifies model listeners. The other checks that masking an item hides it from lookups but not
 * from the full item list.
 */
package com.velrator.smc.tools.clocks.riscv.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.Settings;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.StringReader;

import javax.xml.bind.Unmarshaller;

import org.junit.jupiter.api.Test;

class ClockSettingsTest {

	/**
	 * Option fclkswitcher defaults to item main, whose value is 20; binding fclk carries 32.
	 */
	private static final String DATA = "<settings>"
			+ "<option id=\"fclkswitcher\" defaultSelection=\"main\">"
			+ "<item id=\"main\" type=\"static\" defaultValue=\"20\"/>"
			+ "<item id=\"hoco\" type=\"static\" defaultValue=\"32\"/>"
			+ "</option>"
			+ "<binding id=\"fclk\" type=\"clock\" key=\"fclk\" value=\"32\"/>"
			+ "</settings>";

	/**
	 * JUnit creates a new test instance for each test method, so each test starts from a fresh
	 * model.
	 */
	private final ClockModel model = new ClockModel();

	private OptionUnmarsherListener read() throws Exception {
		Unmarshaller unmarshaller = ContextFactory.createContext(new Class[] { Settings.class }, null).createUnmarshaller();
		OptionUnmarsherListener listener = new OptionUnmarsherListener(model);
		unmarshaller.setListener(listener);
		// The listener sees each element while unmarshalling, so the listener is returned rather
		// than the unmarshalled Settings object.
		unmarshaller.unmarshal(new StringReader(DATA));
		return listener;
	}

	@Test
	void dataFileGivesOptionsAndBindingsAndSelectionMarksModelDirty() throws Exception {
		OptionUnmarsherListener settings = read();
		Option option = settings.getOption("fclkswitcher");
		assertEquals("main", option.getSelection().getId());
		assertEquals("20", option.getSelection().getValue());
		assertEquals("32", settings.getBinding("fclk").getActualValue());

		option.initialize();
		// A one-element array, because the lambda may only capture effectively final locals.
		boolean[] dirty = { false };
		model.addModleListener(() -> dirty[0] = true);
		option.setSelection("hoco");
		assertTrue(dirty[0]);
		assertTrue(option.isActive("hoco"));
	}

	@Test
	void maskedItemIsHiddenButStillListed() throws Exception {
		Option option = read().getOption("fclkswitcher");
		option.maskItem("hoco");
		assertFalse(option.containsItem("hoco"));
		assertNull(option.getItem("hoco"));
		assertEquals(2, option.getItems().size());
	}
}
