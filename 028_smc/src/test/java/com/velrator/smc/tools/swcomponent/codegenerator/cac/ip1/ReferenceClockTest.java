/*
 * Checks that RefClockValueCalculator shows, in MHz, the clock of the RefClkSel choice over the
 * RefFrqDiv divider, and that it follows later selection changes without another call. The options
 * field is shared, so the choice helper and the test fill the same source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The CAC reference clock is shown in MHz: the clock of the selected source divided by the
 * selected frequency division ratio; an unclocked source shows 0.
 */
class ReferenceClockTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void referenceClockIsTheSelectedSourceOverTheDivider() {
		// All eight socket keys are registered, but only the main and HOCO clocks get a value
		// below; the others stay unset.
		for (String key : new String[] { "CacmclkClock", "CacsclkClock", "CachclkClock", "CaclclkClock",
				"CacilclkClock", "PCLKBClock", "BSP_CFG_PLL_SRC", "BSP_CFG_CLOCK_SOURCE" }) {
			InputSocket socket = new InputSocket();
			socket.setKey(key);
			options.addInputSocket(socket);
		}
		options.getInputSocket("CacmclkClock").setValue(24000000d);
		options.getInputSocket("CachclkClock").setValue(32000000d);
		Option source = choice("RefClkSel", "MainClk", "MainClk", "HOCOClk", "SubClk");
		Option divider = choice("RefFrqDiv", "32", "32", "128", "1024");
		// TargetClkSel and TargetFrqDiv are registered with one item each and never changed.
		choice("TargetClkSel", "HOCOClk", "HOCOClk");
		choice("TargetFrqDiv", "1", "1");
		Option option = new Option();
		option.setId("RefClock");
		DynamicItem shown = new DynamicItem();
		shown.setId("RefClock");
		shown.setDefaultInput("0");
		shown.setIssueChecker(new DynamicItemIssueChecker());
		RefClockValueCalculator calculator = new RefClockValueCalculator();
		shown.setValueCalculator(calculator);
		option.addValue(shown);
		option.setSelection("RefClock");
		options.addOption(option);
		shown.attachTo(null);

		// MainClk at 24000000 Hz over divider 32 is 750000 Hz, shown as 0.75.
		assertEquals("0.75", calculator.getActualInput());
		source.setSelection("HOCOClk");
		divider.setSelection("128");
		// Both selections change before the check: 32000000 Hz over 128 is 250000 Hz, or 0.25.
		assertEquals("0.25", calculator.getActualInput());
		source.setSelection("SubClk");
		// SubClk gives 0; only the main and HOCO sockets were given a value.
		assertEquals("0", calculator.getActualInput());
	}

	/**
	 * The first string after id is the initial selection and the rest become StaticItem entries in
	 * order, so each call here repeats its first item as the selection.
	 */
	private Option choice(String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		option.setSelection(selection);
		options.addOption(option);
		return option;
	}
}
