/*
 * Checks the compare value calculator with TRDCLK as the clock source. Both fTRD inputs are 32 MHz
 * and the unit is microseconds, so a time-scaled result would be far from the expected count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * With the TRDCLK input as clock source a compare value is a count whatever the unit, so the
 * register holds the value minus one, not a time scaled by the fTRD clock.
 */
class TrdclkCompareValueTest {

	@Test
	void trdclkInputValueIsACountInTheRegister() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		// If 250 us were scaled by 32 MHz it would give 8000 counts and a register value of 7999,
		// not 249.
		for (String key : new String[] { IP1Constants.FTRD, IP1Constants.FCLKFTRD }) {
			InputSocket socket = new InputSocket();
			socket.setKey(key);
			options.addInputSocket(socket);
			socket.setValue(32000000d);
		}
		option(options, IP1Constants.OPT_CLOCKSOURCE, "TRDCLKInput", "FTRD", "TRDCLKInput");
		// "us" is chosen instead of "count" to show that the unit does not change a TRDCLK value.
		option(options, IP1Constants.OPT_TRDGRAUNIT, "us", "ms", "us", "ns", "count");
		Option value = new Option();
		value.setId("TRDGRAValue");
		DynamicItem item = new DynamicItem();
		item.setId(IP1Constants.ITEM_TRDGRAVALUE);
		item.setIssueChecker(new DynamicItemIssueChecker());
		value.addValue(item);
		value.setSelection(IP1Constants.ITEM_TRDGRAVALUE);
		options.addOption(value);
		item.setInput("250");
		item.setValueCalculator(new CompareValueCalculator());
		item.attachTo(null);

		// 250 entered as a count, minus one, gives 249.
		assertEquals(249, item.getValue());
	}

	/**
	 * Unlike the transfer clock test helper, this one adds the option to the source before setting
	 * its selection.
	 */
	private static Option option(AllocatableOptionSource options, String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(selection);
		return option;
	}
}
