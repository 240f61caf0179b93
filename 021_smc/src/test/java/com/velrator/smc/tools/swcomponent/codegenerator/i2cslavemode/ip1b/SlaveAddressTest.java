/*
 * Tests the I2C slave address and bitrate calculators with options built by hand. The first test
 * builds a source with an address-format choice and a dynamic address item that has an issue
 * checker and the address calculator. It then types inputs and checks the value or the issue
 * raised. The second test sets the bitrate calculator's fields directly and asks it for its range,
 * with no item attached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A slave address is written as typed, in hex or decimal, within the range of its address format:
 * 0x7F for 7-bit and 0x3FF for 10-bit addresses; changing the format checks the address again.
 */
class SlaveAddressTest {

	@Test
	void addressRangeFollowsItsFormat() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		Option format = new Option();
		format.setId("AddressFormat1");
		for (String id : new String[] { "7Bits", "10Bits" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			format.addValue(item);
		}
		// The format starts at 7 bits, which allows up to 0x7F (127).
		format.setSelection("7Bits");
		options.addOption(format);
		Option option = new Option();
		option.setId("Address1");
		DynamicItem address = new DynamicItem();
		address.setId("Address1");
		address.setDefaultInput("0");
		address.setIssueChecker(new DynamicItemIssueChecker());
		address.setValueCalculator(new AddressValueCalculator());
		option.addValue(address);
		option.setSelection("Address1");
		options.addOption(option);
		// The item is attached only after both options are in the source, so everything it looks
		// up already exists.
		address.attachTo(null);
		IItemIssueChecker checker = address.getAdapter(IItemIssueChecker.class);

		address.setInput("0x50");
		assertEquals(0x50, address.getValue());
		// 0x150 is 336, above the 7-bit limit of 127, so an out-of-range issue is raised.
		address.setInput("0x150");
		assertTrue(checker.getIssue() instanceof OutRangeIssue);
		// No new input is typed: switching to 10 bits re-checks 336 against 0x3FF (1023), and it
		// is accepted.
		format.setSelection("10Bits");
		assertEquals(0x150, address.getValue());
		// G is not a hex digit, so this is a format issue and not a range issue.
		address.setInput("0x1G");
		assertTrue(checker.getIssue() instanceof IntegerFormatIssue);
	}

	@Test
	void zeroCountingClockUsesDefaultForI2CRange() {
		InputSocket clock = new InputSocket();
		// The current clock value is 0 while the default is 32000000; the test expects the I2C
		// upper limit of 400.0 despite the zero clock.
		clock.setValue(0.0);
		clock.setDefaultValue(32000000.0);
		BitrateValueCalculator calculator = new BitrateValueCalculator();
		// The fields are set directly, so the range update has to be called by hand.
		calculator.inputPclk = clock;
		calculator.isI2C = true;
		calculator.updateBitrateRange();
		assertEquals(400.0, calculator.max);
	}
}
