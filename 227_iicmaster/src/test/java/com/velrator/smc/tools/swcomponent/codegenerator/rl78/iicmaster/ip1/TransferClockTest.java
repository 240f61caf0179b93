/*
 * Checks the IICA baud rate calculator against the bus limit of standard mode. The test builds an
 * option source by hand: a counting-clock socket fed by a fixed 32 MHz input, the mode choices,
 * the rise and fall times, and a transfer-clock item. That item gets its checker and calculator
 * and is attached last, after every option it may read exists. Then a 400 kHz entry must raise an
 * out-of-range issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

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
 * The IICA transfer clock may not exceed the bus limit of the operation mode, also where the
 * counting clock is more than 255 times that limit (32 MHz as fCLK in standard mode).
 */
class TransferClockTest {

	/**
	 * One option source per test instance; JUnit Jupiter creates a new instance for each test
	 * method, so options never carry over between tests.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void rateAboveTheStandardModeLimitIsAnIssueAt32MHz() {
		InputSocket socket = new InputSocket();
		socket.setKey("CountingClock");
		options.addInputSocket(socket);
		socket.setSelection("fclkOutput");
		// The input reports itself effective and always yields 32,000,000 as a Double, so the
		// counting clock is 32 MHz whatever its source, which is null.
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
				return (T) Double.valueOf(32000000d);
			}

			public IInputSource getSource() {
				return null;
			}
		};
		// The id matches the socket's selection "fclkOutput" set above, so this is the input the
		// socket selects.
		clock.setId("fclkOutput");
		socket.addInput(clock);
		// The selected id comes first, then every item id; here the counting clock is fCLK,
		// standard mode is chosen and signal time setting is off.
		choice("clockMode", "fclk", "fclk", "fclk2");
		choice("operationMode", "standard", "standard", "fastmode", "fastPlusmode");
		choice("setSignalTime", "disable", "enable", "disable");
		input("timeRising", "0");
		input("timeFalling", "0");
		DynamicItem rate = input("transferClock", "100000");
		rate.setIssueChecker(new DynamicItemIssueChecker());
		rate.setValueCalculator(new IICABaudrateValueCalculator());
		rate.attachTo(null);

		// 400000 Hz exceeds the standard-mode limit, which the class comment puts below 32000000 /
		// 255, about 125490 Hz.
		rate.setInput("400000");
		assertTrue(rate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	/**
	 * Adds an option with a single DynamicItem "input" that holds the given default and is
	 * selected; the item is returned so the caller can give it a checker and calculator.
	 */
	private DynamicItem input(String id, String value) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId("input");
		item.setDefaultInput(value);
		option.addValue(item);
		option.setSelection("input");
		options.addOption(option);
		return item;
	}

	/**
	 * Adds an option with one StaticItem per id, selecting the given id before the option joins
	 * the source.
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
