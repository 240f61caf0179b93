/*
 * Tests the comparator sampling clock calculator. A counting-clock socket and a filter-clock
 * choice with four PCLK dividers are put in a source next to a dynamic item with the calculator.
 * The actual-input text is read after each divider change without typing new input, which shows
 * that the value follows the selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The comparator's noise filter sampling clock is shown in kHz: the counting clock divided by the
 * selected PCLK divider, and follows the selection.
 */
class SamplingClockTest {

	@Test
	void samplingClockIsTheCountingClockOverTheDivider() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		InputSocket clock = new InputSocket();
		clock.setKey(IP1Constants.OPTION_CLOCK);
		options.addInputSocket(clock);
		// The counting clock is 32 MHz.
		clock.setValue(32000000d);
		Option filter = new Option();
		filter.setId(IP1Constants.OPTION_FILTERCLK);
		for (String id : new String[] { IP1Constants.ITEM_PCLK, IP1Constants.ITEM_PCLK8, "PCLK16",
				IP1Constants.ITEM_PCLK32 }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			filter.addValue(item);
		}
		filter.setSelection(IP1Constants.ITEM_PCLK8);
		options.addOption(filter);
		Option option = new Option();
		option.setId("SamplingClockValue");
		DynamicItem shown = new DynamicItem();
		shown.setId("SamplingClockValue");
		shown.setDefaultInput("0");
		shown.setIssueChecker(new DynamicItemIssueChecker());
		SamplingClockCalculator calculator = new SamplingClockCalculator();
		shown.setValueCalculator(calculator);
		option.addValue(shown);
		option.setSelection("SamplingClockValue");
		options.addOption(option);
		shown.attachTo(null);

		// 32000000 / 8 is 4000000 Hz, shown as 4000 kHz with three decimals.
		assertEquals("4000.000", calculator.getActualInput());
		// Only the selection changes; the shown value is recomputed as 32000000 / 16, which is
		// 2000 kHz.
		filter.setSelection("PCLK16");
		assertEquals("2000.000", calculator.getActualInput());
		// The plain PCLK choice divides by 1, so the full 32000 kHz is shown.
		filter.setSelection(IP1Constants.ITEM_PCLK);
		assertEquals("32000.000", calculator.getActualInput());
	}
}
