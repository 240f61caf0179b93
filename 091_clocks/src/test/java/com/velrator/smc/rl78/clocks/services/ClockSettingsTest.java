/*
 * Checks that unmarshalling a small settings document with an OptionUnmarsherListener attached
 * registers its option and its binding. It also checks that changing the option's selection
 * afterwards reaches a listener on the model. The listener is set on the unmarshaller before
 * unmarshal, and the option is initialized before its selection changes.
 */
package com.velrator.smc.rl78.clocks.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.Settings;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.StringReader;

import javax.xml.bind.Unmarshaller;

import org.junit.jupiter.api.Test;

class ClockSettingsTest {

	private static final String DATA = "<settings>"
			+ "<option id=\"fmainswitcher\" defaultSelection=\"hoco\" errorTooltip=\"out of range\">"
			+ "<item id=\"hoco\" type=\"static\" defaultValue=\"32\"/>"
			+ "<item id=\"main\" type=\"static\" defaultValue=\"20\"/>"
			+ "</option>"
			+ "<binding id=\"fclk\" type=\"clock\" key=\"fclk\" value=\"32\"/>"
			+ "</settings>";

	@Test
	void dataFileGivesOptionsAndBindingsAndSelectionMarksModelDirty() throws Exception {
		ClockModel model = new ClockModel();
		Unmarshaller unmarshaller = ContextFactory.createContext(new Class[] { Settings.class }, null).createUnmarshaller();
		OptionUnmarsherListener settings = new OptionUnmarsherListener(model);
		// The listener has to be set before unmarshal so that it receives the callbacks for each
		// element as it is read.
		unmarshaller.setListener(settings);
		unmarshaller.unmarshal(new StringReader(DATA));

		Option option = settings.getOption("fmainswitcher");
		// The expected 32 is the defaultValue of hoco, the item named by defaultSelection.
		assertEquals("32", option.getSelection().getValue());
		assertEquals("out of range", option.getErrorTooltip());
		assertEquals("32", settings.getBinding("fclk").getActualValue());

		option.initialize();
		// A one-element array lets the lambda set the flag, because locals captured by a lambda
		// must be effectively final.
		boolean[] dirty = { false };
		model.addModleListener(() -> dirty[0] = true);
		option.setSelection("main");
		assertTrue(dirty[0]);
		assertEquals("20", option.getSelection().getValue());
	}
}
