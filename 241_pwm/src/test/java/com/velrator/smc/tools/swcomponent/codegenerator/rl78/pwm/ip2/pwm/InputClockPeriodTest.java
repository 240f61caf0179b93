/*
 * Checks the period value that PWMPeriodCalculator gives on the ip2 PWM page when the clock source
 * is the input pin and the timerRDClock socket holds zero. The setup adds the socket, the
 * clockSource and PWMperiodUnit choices, and a PWMperiod option with one dynamic item. The item is
 * attached before its input changes to 100.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * With the TRDCLK input as clock source and no timer RD clock, the cycle is taken as a count, so
 * the period register is the count minus one and not the -1 of a zero clock.
 */
class InputClockPeriodTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void inputClockCycleWithoutTimerClockGivesCountMinusOne() {
		InputSocket clock = new InputSocket();
		clock.setKey("timerRDClock");
		options.addInputSocket(clock);
		// Zero clock: 100 ms at 0 Hz would be 0 counts, and 0 minus one is the -1 this test
		// expects not to see.
		clock.setValue(0d);
		// The selected input item of clockSource is given an input of 1; choice returns the option
		// so this item can be reached.
		choice("clockSource", "input").getItem("input").setInput("1");
		choice("PWMperiodUnit", "ms");
		Option option = new Option();
		option.setId("PWMperiod");
		DynamicItem period = new DynamicItem();
		period.setId("PWMperiod");
		period.setDefaultInput("1");
		period.setIssueChecker(new DynamicItemIssueChecker());
		period.setValueCalculator(new PWMPeriodCalculator());
		option.addValue(period);
		option.setSelection("PWMperiod");
		options.addOption(option);
		period.attachTo(null);

		period.setInput("100");
		// 100 counts minus one gives 99.
		assertEquals(99, period.getValue());
	}

	/**
	 * Returns the option it registered, so a caller can set input on the selected item.
	 */
	private Option choice(String optionId, String itemId) {
		Option option = new Option();
		option.setId(optionId);
		StaticItem item = new StaticItem();
		item.setId(itemId);
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
		return option;
	}
}
