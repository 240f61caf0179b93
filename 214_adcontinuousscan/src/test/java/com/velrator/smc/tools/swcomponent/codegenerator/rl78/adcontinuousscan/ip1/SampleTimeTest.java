/*
 * Checks that a sample-time item turns a time in microseconds into a whole ADCLK cycle count and
 * flags times outside its channel's range. The test first puts an fCLK input and a clock-source
 * option on the shared option source. Each sample-time option made by the helper is then
 * registered on that same source, so its calculator and checker see a 16 MHz ADCLK.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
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
 * A channel's sampling time is written as whole ADCLK cycles (fCLK over the clkSource divider),
 * raised by one cycle when rounding falls below the 0.325 us minimum; ANI16-ANI30 share a 1 us
 * minimum, and no time may exceed 255 cycles.
 */
class SampleTimeTest {

	/**
	 * Shared by the test body and the helper, so the clock settings added first are on the same
	 * source as every sample-time item added later.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void sampleTimeBecomesAdclkCyclesWithinTheChannelRange() {
		InputSocket fclk = new InputSocket();
		fclk.setKey(IP1Constants.INPUT_SOCKET_FCLK);
		options.addInputSocket(fclk);
		fclk.setSelection("fclkOutput");
		AbstractInput clock = new AbstractInput() {
			public String getName() {
				return "fCLK";
			}

			public String getDescription() {
				return getName();
			}

			public boolean getEffective() {
				return true;
			}

			@SuppressWarnings("unchecked")
			public <T> T getValue() {
				// A fixed 32 MHz fCLK; with the divider below this gives the 16 MHz ADCLK used in
				// the worked numbers.
				return (T) Double.valueOf(32000000d);
			}

			public IInputSource getSource() {
				return null;
			}
		};
		clock.setId("fclkOutput");
		fclk.addInput(clock);
		Option clkSource = new Option();
		clkSource.setId(IP1Constants.OPT_CLOCK_SOURCE);
		StaticItem fclk2 = new StaticItem();
		fclk2.setId(IP1Constants.ITM_FCLK2);
		clkSource.addValue(fclk2);
		// The divider input: 32 MHz / 2 = 16 MHz ADCLK.
		fclk2.setInput("2");
		options.addOption(clkSource);
		clkSource.setSelection(IP1Constants.ITM_FCLK2);

		DynamicItem ani3 = sampleTime(IP1Constants.OPT_SAMPLE_TIME_ANI3, IP1Constants.ITM_SAMPLE_TIME_ANI3_VALUE);
		// 0.33 us at 16 MHz is 5.28 cycles; 5 cycles (0.3125 us) would be below 0.325 us, so 6.
		ani3.setInput("0.33");
		assertEquals(6, ani3.getValue());
		// 255 cycles at 16 MHz is 15.9375 us.
		ani3.setInput("16");
		// 16 us is 256 cycles at 16 MHz, one more than the 255 allowed.
		assertTrue(ani3.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);

		DynamicItem ani16To30 = sampleTime(IP1Constants.OPT_SAMPLE_TIME_ANI16TO30,
				IP1Constants.ITM_SAMPLE_TIME_ANI16TO30_VALUE);
		// 0.5 us is under the 1 us minimum that this shared option keeps.
		ani16To30.setInput("0.5");
		assertTrue(ani16To30.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		ani16To30.setInput("1");
		// 1 us at 16 MHz is exactly 16 cycles, so no rounding is needed.
		assertEquals(16, ani16To30.getValue());
	}

	/**
	 * Builds an option with one dynamic value item, gives it the range checker and the sample-time
	 * calculator, then registers and selects it on the shared source. The item starts at an input
	 * of 2 us before it is attached.
	 */
	private DynamicItem sampleTime(String optionId, String itemId) {
		Option option = new Option();
		option.setId(optionId);
		DynamicItem time = new DynamicItem();
		time.setId(itemId);
		time.setDefaultInput("2");
		time.setIssueChecker(new DynamicItemIssueChecker());
		time.setValueCalculator(new SampleTimeCalculator());
		option.addValue(time);
		options.addOption(option);
		option.setSelection(itemId);
		time.setInput("2");
		time.attachTo(null);
		return time;
	}
}
