/*
 * Builds a minimal option model by hand and checks the period register that PWMPeriodCalculator
 * derives for the ip2 external PWM page. The model has an fTRD clock socket, fixed clock source
 * and unit choices, and a pwmPeriod option holding one dynamic item. The period item is attached
 * last and then given a new input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * With the TRDCLK input as clock source the cycle is a count of TRDCLK edges, whatever the unit:
 * the period register is the count minus one, as the duty calculator takes it.
 */
class TrdclkPeriodTest {

	/**
	 * One source for every socket and option this test creates; JUnit Jupiter makes a fresh test
	 * instance per method, so nothing leaks between tests.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void trdclkCycleGivesCountMinusOne() {
		InputSocket clock = new InputSocket();
		clock.setKey(IP2ExtPWMMConstants.INSOCKET_FTRD);
		options.addInputSocket(clock);
		// A 32 MHz clock is present, yet the expected value ignores it: in ms it would turn 1000
		// into 32,000,000 counts.
		clock.setValue(32000000d);
		choice(IP2ExtPWMMConstants.OPT_CLOCK_SOURCE, IP2ExtPWMMConstants.ITM_CLOCK_SOURCE_TRDCLK);
		choice(IP2ExtPWMMConstants.OPT_PWM_PERIOD_UNIT, "ms");
		Option option = new Option();
		option.setId("pwmPeriod");
		DynamicItem period = new DynamicItem();
		period.setId("input");
		period.setDefaultInput("1");
		period.setIssueChecker(new DynamicItemIssueChecker());
		period.setValueCalculator(new PWMPeriodCalculator());
		option.addValue(period);
		option.setSelection("input");
		options.addOption(option);
		// Attached only after its option is added and selected, once the source holds the clock,
		// the choices and the period option.
		period.attachTo(null);

		period.setInput("1000");
		// 1000 TRDCLK edges minus one gives 999.
		assertEquals(999, period.getValue());
	}

	/**
	 * Fixes a choice: one static item in the option, selected, registered under optionId.
	 */
	private void choice(String optionId, String itemId) {
		Option option = new Option();
		option.setId(optionId);
		StaticItem item = new StaticItem();
		item.setId(itemId);
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
	}
}
