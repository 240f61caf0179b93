package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A setting's order attributes place items at the head, the tail, or next to another item; an item
 * placed again moves instead of appearing twice.
 */
class OptionItemOrderTest {

	@Test
	void itemsKeepTheOrderTheSettingAsksFor() {
		Option option = new Option();
		option.addValue(item("PCLK"));
		option.addValue(item("PCLK_4"));
		option.addValueHead(item("ICLK"));
		option.addValueAfter("PCLK", item("PCLK_2"));
		option.addValueBefore("PCLK", item("EXT"));
		option.addValueTail(item("ICLK"));

		List<String> ids = new ArrayList<String>();
		for (IItem item : option.getItems()) {
			ids.add(item.getId());
		}
		assertEquals(List.of("EXT", "PCLK", "PCLK_2", "PCLK_4", "ICLK"), ids);
	}

	private static Item item(String id) {
		StaticItem item = new StaticItem();
		item.setId(id);
		return item;
	}
}
