/*
 * Builds the ADUL and ADLL options by hand, each holding one dynamic item with its value
 * calculator and issue checker. It then drives them through a series of inputs and checks the
 * resulting values and issues. Both options go into the same option source, which is the only link
 * between the two bounds in this test.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.Test;

/**
 * The A/D compare bounds: the upper bound (ADUL) takes 1 to 255, the lower bound (ADLL) 0 to one
 * below the upper bound, and an invalid upper bound makes the lower bound an error too.
 */
class ADBoundValueTest {

	@Test
	void lowerBoundStaysBelowUpperBound() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		DynamicItem upper = bound(options, IP1Constants.OPTION_ADUL_VALUE, IP1Constants.ITEM_ADUL_VALUE, "255", new ADUpperValueCalculator());
		DynamicItem lower = bound(options, IP1Constants.OPTION_ADLL_VALUE, IP1Constants.ITEM_ADLL_VALUE, "0", new ADLowerValueCalculator());
		upper.attachTo(null);
		lower.attachTo(null);

		// With inputs 100 and 99, the lower bound is one below the upper, the top of its range, so
		// it is accepted.
		upper.setInput("100");
		lower.setInput("99");
		assertEquals(99, lower.getValue());
		assertFalse(issue(lower).getIssue() instanceof OutRangeIssue);

		// An out-of-range value sets the register back to its default.
		lower.setInput("100");
		assertTrue(issue(lower).getIssue() instanceof OutRangeIssue);
		// Input 100 equals the upper bound, so the value falls back to the default input 0 given
		// in bound.
		assertEquals(0, lower.getValue());

		upper.setInput("256");
		assertTrue(issue(upper).getIssue() instanceof OutRangeIssue);
		lower.setInput("50");
		// With the upper bound at 256, outside 1 to 255, even 50 is flagged, as a dependency issue
		// rather than a range issue.
		assertTrue(issue(lower).getIssue() instanceof DependInputRangeIssue);

		upper.setInput("200");
		// Once the upper bound is valid again, a lower bound of 100, which is below 200, clears
		// the dependency issue.
		lower.setInput("100");
		assertFalse(issue(lower).getIssue() instanceof DependInputRangeIssue);
		assertEquals(100, lower.getValue());
	}

	private static IItemIssueChecker issue(DynamicItem item) {
		return item.getAdapter(IItemIssueChecker.class);
	}

	/**
	 * Makes an option holding one dynamic item with the given default input, selects that item and
	 * adds the option to the source.
	 */
	private static DynamicItem bound(AllocatableOptionSource options, String optionId, String itemId, String input,
			AbstractItemValueCalculator calculator) {
		Option option = new Option();
		option.setId(optionId);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(calculator);
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
		return item;
	}
}
