/*
 * Checks the RH850/U2C CLKA_TAUJ output value when its switcher selects the HS internal oscillator
 * through its divider. Both oscillators are given as DItem options carrying default inputs, and
 * the output is built from an OptionService over these options and an empty controller map.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * The RH850/U2C CLKA_TAUJ output with the HS internal oscillator picked through its fixed divider.
 */
public class CLKATAUJClockOutputTest {

	/**
	 * Builds an enabled option with one enabled item, selected by default, that has the given type
	 * and default input. The switcher passes a null input.
	 */
	private static Options.Option option(String id, String type, String itemId, String input) {
		Options.Option option = new Options.Option();
		option.setId(id);
		option.setDefaultSelection(itemId);
		option.setEnabled("true");
		Options.Option.Item item = new Options.Option.Item();
		item.setId(itemId);
		item.setType(type);
		item.setEnabled("true");
		item.setDefaultInput(input);
		option.getItem().add(item);
		return option;
	}

	@Test
	public void hsIntOscSourceIsDividedBy20() {
		Options options = new Options();
		// The LS oscillator is present with a different value, so a result of 10 shows that the HS
		// value is the one used.
		options.getOption().add(option("LSIntOSC", "DItem", "LSIntOSCValue", "240"));
		options.getOption().add(option("HSIntOSC", "DItem", "HSIntOSCValue", "200"));
		options.getOption().add(option("CLKATAUJSwitcher", "SItem",
				"HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher", null));

		CLKATAUJClockOutput output = new CLKATAUJClockOutput(new OptionService(options, null), new HashMap<>());

		// 200 divided by the fixed divider of 20 gives 10.
		assertEquals(10, output.getClockValue(), 1e-9);
	}
}
