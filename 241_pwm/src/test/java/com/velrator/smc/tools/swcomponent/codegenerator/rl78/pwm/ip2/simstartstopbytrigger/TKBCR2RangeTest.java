/*
 * Uses a G24Function on channel 0 as the owner of the option source, adds TKBCR3 and TKBCR2 items
 * to it, and checks how TKBCR2RangeCalculator responds. A TKBCR2 of 50 under a TKBCR3 of 100 keeps
 * its value. Lowering TKBCR3 to 40 then puts an OutRangeIssue on TKBCR2, although TKBCR2's own
 * input does not change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.G24Function;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.junit.jupiter.api.Test;

/**
 * TKBCR2 of a timer KB channel may not exceed the TKBCR3 value; it is checked again when TKBCR3
 * changes.
 */
class TKBCR2RangeTest {

	private AllocatableOptionSource options;

	@Test
	void tkbcr2IsBoundedByTkbcr3() {
		// Anonymous subclass whose hasSetting returns false; every option the test needs is added
		// by hand below.
		G24Function function = new G24Function() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		function.setChannel(ChannelLevel.Level0, "0");
		// The cast assumes this adapter is an AllocatableOptionSource, since value adds options to
		// it through addOption.
		options = (AllocatableOptionSource) function.getAdapter(IAllocatableOptionSource.class);
		DynamicItem tkbcr3 = value("TKBCR3", "100", null);
		DynamicItem tkbcr2 = value("TKBCR2", "50", new TKBCR2RangeCalculator());
		// TKBCR3, the bound, is attached before TKBCR2, the item under test.
		tkbcr3.attachTo(null);
		tkbcr2.attachTo(null);

		assertEquals(50, tkbcr2.getValue());

		// 40 is below TKBCR2's 50, which is the case the range check must flag.
		tkbcr3.setInput("40");
		assertTrue(tkbcr2.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	/**
	 * Creates an option and an item that share the id, and sets the same string as both default
	 * input and input. The calculator is set only when one is given, so TKBCR3 gets none.
	 */
	private DynamicItem value(String id, String input, TKBCR2RangeCalculator calculator) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		if (calculator != null) {
			item.setValueCalculator(calculator);
		}
		option.addValue(item);
		options.addOption(option);
		// Selected after the option is in the source and before the input is set.
		option.setSelection(id);
		item.setInput(input);
		return item;
	}
}
