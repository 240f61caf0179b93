/*
 * Holds two checks for the reset synchronous PWM mode. The first builds clockSource and
 * pwmPeriodUnit choices, a timerRDClock socket set to zero, and a PWMperiod option with one
 * dynamic item. A PeriodValueCalculator is attached to that item, and the test reads the actual
 * input the calculator reports. The second checks the id that G24ResetSynPWM returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm.G24ResetSynPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The reset synchronous PWM allocatable carries the id of the FilterMode item it is made for.
 * With the TRDCLK input as count source and no fTRD value, the period is limited in counts, and
 * its actual value stays in counts too.
 */
class PeriodZeroClockTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void periodInMicrosecondsWithTrdclkInputAndZeroClockShowsCounts() {
		choice("clockSource", "input");
		choice("pwmPeriodUnit", "us");
		InputSocket clock = new InputSocket();
		clock.setKey("timerRDClock");
		options.addInputSocket(clock);
		// Zero clock: 100 us at 0 Hz would be 0 counts, yet the expected actual input is 1.
		clock.setValue(Double.valueOf(0d));

		Option option = new Option();
		option.setId("PWMperiod");
		option.setEnabled(true);
		DynamicItem period = new DynamicItem();
		period.setId("input");
		period.setDefaultInput("100");
		period.setIssueChecker(new DynamicItemIssueChecker());
		option.addValue(period);
		options.addOption(option);
		option.setSelection("input");
		// Here the input is set before the calculator is attached, so the first computation sees
		// 100.
		period.setInput("100");
		// Kept in a variable so the test can read getActualInput after attaching.
		PeriodValueCalculator calculator = new PeriodValueCalculator();
		period.setValueCalculator(calculator);
		period.attachTo(null);

		assertEquals("1", calculator.getActualInput());
	}

	@Test
	void resetSynchronousModeHasItsOwnFilterModeId() {
		// The id is compared with a fixed string, so renaming it fails this test.
		assertEquals("resetSynPWM", new G24ResetSynPWM().getId());
	}

	/**
	 * Registers an option with one static item and selects that item.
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
