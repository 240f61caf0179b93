/*
 * Tests the range checking of a compare register value against the double-buffer setting. A buffer
 * choice and a dynamic item with the register calculator are put in one source. Inputs are typed
 * and the issue kind is checked after each one. One check changes only the buffer selection, to
 * show that the stored value is checked again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A compare register value is written as typed, from 0 to 0xFFFF; with the double buffer on, 0 is
 * no longer allowed, and switching the buffer checks the value again.
 */
class CompareRegisterTest {

	@Test
	void doubleBufferRaisesTheMinimumToOne() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		Option buffer = new Option();
		buffer.setId("DbBf");
		for (String id : new String[] { "Disable", "Enable" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			buffer.addValue(item);
		}
		// The buffer starts disabled, so the allowed minimum is 0.
		buffer.setSelection("Disable");
		options.addOption(buffer);
		Option option = new Option();
		option.setId("TGRAValue");
		DynamicItem compare = new DynamicItem();
		compare.setId("TGRAValue");
		compare.setDefaultInput("1");
		compare.setIssueChecker(new DynamicItemIssueChecker());
		compare.setValueCalculator(new RegValueCalculator());
		option.addValue(compare);
		option.setSelection("TGRAValue");
		options.addOption(option);
		compare.attachTo(null);
		IItemIssueChecker checker = compare.getAdapter(IItemIssueChecker.class);

		compare.setInput("0xFFFF");
		assertEquals(0xFFFF, compare.getValue());
		// With the buffer off, 0 is allowed, and the checker reports only range information rather
		// than an error.
		compare.setInput("0");
		assertTrue(checker.getIssue() instanceof RangeInformation);
		// No new input is typed: enabling the buffer re-checks the stored 0, which is now below
		// the minimum of 1.
		buffer.setSelection("Enable");
		assertTrue(checker.getIssue() instanceof OutRangeIssue);
		// 0x10000 is 65536, one above the 0xFFFF maximum.
		compare.setInput("0x10000");
		assertTrue(checker.getIssue() instanceof OutRangeIssue);
		// Digits followed by a letter without a 0x prefix are rejected as a format issue, not a
		// range one.
		compare.setInput("12a");
		assertTrue(checker.getIssue() instanceof IntegerFormatIssue);
	}
}
