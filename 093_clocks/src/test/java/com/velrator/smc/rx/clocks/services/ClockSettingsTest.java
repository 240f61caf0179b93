/*
 * Parses a clock data string that holds one option and one binding, using the options unmarshaller
 * listener. It then checks what the listener indexed: the option's selected item, its unit and the
 * binding's value. After initialize, it checks that a value set on the item reaches a value
 * listener.
 */
package com.velrator.smc.rx.clocks.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.Settings;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.StringReader;

import javax.xml.bind.Unmarshaller;

import org.junit.jupiter.api.Test;

class ClockSettingsTest {

	private static final String DATA = "<settings>"
			+ "<option id=\"mainfrequency\" defaultSelection=\"textinputitem\" unit=\"MHz\">"
			+ "<item id=\"textinputitem\" type=\"dynamic\" defaultInput=\"12\" defaultValue=\"12\"/>"
			+ "</option>"
			+ "<binding id=\"iclk\" type=\"clock\" key=\"iclk\" value=\"48\"/>"
			+ "</settings>";

	@Test
	void dataFileGivesOptionsAndBindingsAndValueChangeReachesListeners() throws Exception {
		ClockPage page = new ClockPage();
		Unmarshaller unmarshaller = ContextFactory.createContext(new Class[] { Settings.class }, null).createUnmarshaller();
		OptionUnmarsherListener settings = new OptionUnmarsherListener(page);
		unmarshaller.setListener(settings);
		unmarshaller.unmarshal(new StringReader(DATA));

		// getSelection is non-null only if the listener both stored the item with addItemToOption
		// and set the selection, since itemMaps fills from nothing else and selection starts null.
		Option option = settings.getOption("mainfrequency");
		Item item = option.getSelection();
		assertEquals("12", item.getInput());
		assertEquals("MHz", option.getUnit());
		assertEquals("48", settings.getBinding("iclk").getActualValue());

		option.initialize();
		assertTrue(option.onlyContainOneDynamicItem());
		// A one-element array lets the anonymous listener write a result the test reads
		// afterwards, since captured locals must be effectively final.
		String[] seen = { null };
		item.addValueListerner(new ItemValueListener() {
			@Override
			public void valueChanged(ItemEvent event) {
				seen[0] = event.getItem().getValue();
			}
		});
		item.setValue("16");
		assertEquals("16", seen[0]);
	}
}
