package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The IICA slave address must be an even number from 0x10 to 0xEE; a valid one is written to the
 * register as typed.
 */
class SlaveAddressTest {

	private DynamicItem address;

	@BeforeEach
	void setUp() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		Option option = new Option();
		option.setId("address");
		address = new DynamicItem();
		address.setId("input");
		address.setDefaultInput("0x10");
		address.setIssueChecker(new DynamicItemIssueChecker());
		address.setValueCalculator(new AddressValueCalculator());
		option.addValue(address);
		options.addOption(option);
		option.setSelection("input");
		address.setInput("0x10");
		address.attachTo(null);
	}

	@Test
	void evenAddressInRangeBecomesTheRegisterValue() {
		address.setInput("0xA0");

		assertEquals(0xA0, address.getValue());
	}

	@Test
	void oddOrOutOfRangeAddressIsAnIssue() {
		address.setInput("0x11");
		assertTrue(address.getAdapter(IItemIssueChecker.class).getIssue() instanceof AddressAlignmentIssue);

		// The range is checked first, so the odd 0xEF is out of range.
		address.setInput("0xEF");
		assertTrue(address.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}
}
