/*
 * Checks the issue that DutyvalueCalculator reports on the ip3 PWM page's duty item when the
 * period is out of range. The duty helper wires the whole model. It adds the ITEMCLK clock-source
 * choice with an input of 1 and the ms unit choice. It also adds an fCLK socket whose one input is
 * fixed at 32 MHz, and a period option and a duty option, each with its own dynamic item. Only the
 * duty gets the calculator, and the helper returns it already attached. The test supplies just the
 * period text, here 100000 ms.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ClockSourceRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The duty is checked against the PWM period: a period that does not fit the 16-bit register
 * reports the period range issue on the duty.
 */
class DutyPeriodRangeTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void dutyUnderAPeriodBeyondTheIntRangeReportsThePeriodRange() {
		// 100 s at 32 MHz is 3.2e9 counts, more than an int holds.
		DynamicItem duty = duty("100000");
		// Only the issue's class is checked, not its message.
		assertTrue(duty.getAdapter(IItemIssueChecker.class).getIssue() instanceof ClockSourceRangeIssue);
	}

	private DynamicItem duty(String period) {
		// The selected ITEMCLK item gets input 1; choice returns the option so that item can be
		// reached.
		choice(IP3PWMConstants.OPCLOCKSOURCE, IP3PWMConstants.ITEMCLK).getItem(IP3PWMConstants.ITEMCLK).setInput("1");
		choice(IP3PWMConstants.OPPWMPERIODUNIT, IP3PWMConstants.ITEMMS);
		InputSocket clock = new InputSocket();
		clock.setKey(IP3PWMConstants.CLOCKINPUTFCLK);
		options.addInputSocket(clock);
		// The selection id fclk is set before any input exists; it matches the id given to the
		// anonymous input further down.
		clock.setSelection("fclk");
		// A fixed stand-alone input: always effective, no source, and a 32 MHz value.
		AbstractInput input = new AbstractInput() {
			public String getName() {
				return "fCLK";
			}

			public String getDescription() {
				return getName();
			}

			public boolean getEffective() {
				return true;
			}

			// The generic return casts a Double to whatever type the caller asks for, so a caller
			// expecting another type gets a ClassCastException where it uses the value.
			@SuppressWarnings("unchecked")
			public <T> T getValue() {
				return (T) Double.valueOf(32000000d);
			}

			public IInputSource getSource() {
				return null;
			}
		};
		input.setId("fclk");
		clock.addInput(input);
		// The period is registered before the duty, and the duty gets its calculator only after
		// its input is set, right before attaching.
		dynamic(IP3PWMConstants.OPPWMPERIOD, period);
		DynamicItem duty = dynamic(IP3PWMConstants.OPDUTY, "50");
		duty.setValueCalculator(new DutyvalueCalculator());
		duty.attachTo(null);
		return duty;
	}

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

	/**
	 * Unlike choice, this enables the option and gives the item a DynamicItemIssueChecker; the
	 * same string serves as default input and input.
	 */
	private DynamicItem dynamic(String id, String input) {
		Option option = new Option();
		option.setId(id);
		option.setEnabled(true);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		option.addValue(item);
		options.addOption(option);
		option.setSelection(id);
		item.setInput(input);
		return item;
	}
}
