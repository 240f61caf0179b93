/*
 * Checks that the ADCA1 divider reports no range error when a PLL source is selected. The switcher
 * option picks ppllckswitcher_adca1switcher and the divider picks adca1_divider_1. An input of
 * 80000 is then checked against the range 8000 to 40000, which only fits once the input has been
 * halved.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4.service;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import org.junit.jupiter.api.Test;

/**
 * The RH850/F1KH-D8 ADCA1 divider: a PLL source (PPLLCLK) is halved before the divider.
 */
public class Adca1DividerServiceTest {

	/**
	 * Builds an enabled option whose default selection is its only item, an enabled SItem with the
	 * same id, so that item is the one chosen.
	 */
	private static Options.Option option(String id, String selection) {
		Options.Option option = new Options.Option();
		option.setId(id);
		option.setDefaultSelection(selection);
		option.setEnabled("true");
		Options.Option.Item item = new Options.Option.Item();
		item.setId(selection);
		item.setType("SItem");
		item.setEnabled("true");
		option.getItem().add(item);
		return option;
	}

	@Test
	public void halvedPllClockWithinTheRangeIsNoError() {
		Options options = new Options();
		options.getOption().add(option("adca1switcher", "ppllckswitcher_adca1switcher"));
		options.getOption().add(option("adca1_divider", "adca1_divider_1"));
		Adca1DividerService divider = new Adca1DividerService();
		divider.setOptionService(new OptionService(options, null));
		divider.setInputValue(80000);

		// 80000 halved gives 40000, which equals the upper bound, so the test expects no error
		// flag.
		divider.checkEnableDividerValue(8000, 40000);
		assertFalse(divider.checkValueError());
	}
}
