/*
 * Wires one DynamicItem into a single option, with a hex default, the generic dynamic-item checker
 * and the source address calculator. The tests then type inputs and read the computed value and
 * the issue through the item's adapter. setUp rebuilds all of this before each test, so the tests
 * share no state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The DTC source address typed in hex is checked against 0x0000 to 0xFFFF and written to the
 * register unchanged.
 */
class SourceAddressTest {

	private DynamicItem address;

	@BeforeEach
	void setUp() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		Option option = new Option();
		option.setId("sourceAddress");
		address = new DynamicItem();
		address.setId("sourceAddress");
		address.setDefaultInput("0x0000");
		address.setIssueChecker(new DynamicItemIssueChecker());
		address.setValueCalculator(new SourceAddressCalculator());
		option.addValue(address);
		options.addOption(option);
		option.setSelection("sourceAddress");
		address.setInput("0x0000");
		address.attachTo(null);
	}

	@Test
	void addressInRangeBecomesTheRegisterValue() {
		address.setInput("0xFFFF");

		assertEquals(0xFFFF, address.getValue());
		// An in-range input still yields an issue object, RangeInformation, which is distinct from
		// the AddressOutRangeIssue error below.
		assertTrue(address.getAdapter(IItemIssueChecker.class).getIssue() instanceof RangeInformation);
	}

	@Test
	void addressOutOfRangeOrNotANumberIsAnIssueAndFallsBackToTheDefault() {
		// 0x1234 is accepted first, yet after 0x10000 the value is 0, the default input 0x0000,
		// not the earlier 0x1234.
		address.setInput("0x1234");
		address.setInput("0x10000");

		assertTrue(address.getAdapter(IItemIssueChecker.class).getIssue() instanceof AddressOutRangeIssue);
		assertEquals(0, address.getValue());

		// A non-numeric entry yields IntegerFormatIssue rather than the range issue.
		address.setInput("xyz");
		assertTrue(address.getAdapter(IItemIssueChecker.class).getIssue() instanceof IntegerFormatIssue);
	}
}
