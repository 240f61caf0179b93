/*
 * Wires a scanTimes option with one DynamicItem that uses DynamicItemIssueChecker and
 * ScanCountCalculator, in an option source with no owner. It then checks the calculated value at
 * the top of the range and at one past it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.Test;

/**
 * A scan group's scan count, 1 to 256, is written to its register as the count minus one.
 */
class ScanCountTest {

	@Test
	void scanCountIsStoredMinusOneAndOutOfRangeKeepsDefault() {
		Option option = new Option();
		option.setId("scanTimes");
		DynamicItem count = new DynamicItem();
		count.setId("scanTimesValue");
		count.setDefaultInput("1");
		count.setIssueChecker(new DynamicItemIssueChecker());
		count.setValueCalculator(new ScanCountCalculator());
		option.addValue(count);
		new AllocatableOptionSource(null).addOption(option);
		option.setSelection("scanTimesValue");
		// The input is set and the item attached before the checks. Each later setInput is
		// expected to update the value and the issue.
		count.setInput("1");
		count.attachTo(null);

		count.setInput("256");
		// 256 is the top of the range, and 256 - 1 gives 255.
		assertEquals(255, count.getValue());

		count.setInput("257");
		assertTrue(count.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		// At 257 the checker reports OutRangeIssue. The value reads 0, which is the default input
		// 1 minus one.
		assertEquals(0, count.getValue());
	}
}
