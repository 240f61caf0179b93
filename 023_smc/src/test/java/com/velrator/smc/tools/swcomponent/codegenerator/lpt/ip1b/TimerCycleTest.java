/*
 * Tests the LPT timer cycle calculator on a hand-built option source. Three clock sockets are
 * added, but only the LPT clock gets a value. Choice options fix the clock source, divider and
 * unit, and a dynamic item carries the cycle with the period calculator. Inputs are then typed in
 * ms and in counts, and the register value, the actual-time text and the range issue are checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The LPT timer cycle, typed as a time or a count, gives the period register (counts minus one)
 * at the counter clock (LPT clock / divider) and the time it really reaches; a time beyond 65536
 * counts is an error.
 */
class TimerCycleTest {

	/**
	 * One source shared by the test and the choice helper, so every option lands among the same
	 * peers.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void cycleGivesPeriodRegisterAtTheCounterClock() {
		for (String key : new String[] { "lptclk", "BSP_CFG_LPT_CLOCK_SOURCE", "pclkb" }) {
			InputSocket socket = new InputSocket();
			socket.setKey(key);
			options.addInputSocket(socket);
		}
		// With the 1_1 divider, the counter clock equals this 32768 Hz.
		options.getInputSocket("lptclk").setValue(32768d);
		choice("clocksource", "subclock", "subclock", "iwdtclock");
		choice("frequencydivider", "1_1", "1_1", "1_2");
		Option unit = choice("timercycleunit", "ms", "count", "ms", "us", "ns");
		Option option = new Option();
		option.setId("timercyclevalue");
		DynamicItem cycle = new DynamicItem();
		cycle.setId("timercyclevalue");
		cycle.setDefaultInput("1");
		cycle.setIssueChecker(new DynamicItemIssueChecker());
		PeriodValueCalculator calculator = new PeriodValueCalculator();
		cycle.setValueCalculator(calculator);
		option.addValue(cycle);
		option.setSelection("timercyclevalue");
		options.addOption(option);
		cycle.attachTo(null);

		// 10 ms at 32768 Hz is 327.68 counts, taken as 328; the register is 328 - 1 = 327. 328 /
		// 32768 s is 10.009766 ms, which is 0.098% over the request.
		cycle.setInput("10");
		assertEquals(327, cycle.getValue());
		assertEquals("10.009766;0.098", calculator.getActualInput());

		// 2001 ms is about 65569 counts, over the 65536 limit; 2000 ms would be exactly 65536.
		cycle.setInput("2001");
		assertTrue(cycle.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);

		// In count units the input is the count itself, so 100 gives register 99.
		unit.setSelection("count");
		cycle.setInput("100");
		assertEquals(99, cycle.getValue());
	}

	/**
	 * Builds a choice option from the given items, selects one of them, and adds it to the shared
	 * source; the selection must be one of the item ids.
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
