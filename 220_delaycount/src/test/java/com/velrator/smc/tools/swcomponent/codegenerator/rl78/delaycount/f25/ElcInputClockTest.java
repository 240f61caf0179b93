/*
 * Builds a ClockSource option and an InputSrc option in one option source and gives the ELCInput
 * item the F25 checker. It then reads that item's issue through its adapter before and after the
 * clock changes. The option helper selects each option's first item, so the clock starts at FCLK0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The ELC input of an RL78/F25 delay count channel is an error unless the clock source is FCLK1,
 * and the error follows later changes of the clock source.
 */
class ElcInputClockTest {

	@Test
	void elcInputNeedsTheFclk1ClockSource() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		Option clock = option(options, "ClockSource", "FCLK0", "FCLK1");
		Option input = option(options, "InputSrc", "Tin", "ELCInput");
		StaticItem elc = (StaticItem) input.getItem("ELCInput");
		elc.setIssueChecker(new F25StaticItemIssueChecker());
		input.setSelection("ELCInput");
		elc.attachTo(null);
		IItemIssueChecker checker = elc.getAdapter(IItemIssueChecker.class);

		assertTrue(checker.getIssue() instanceof F25InvalidSelectionIssue);

		// The same checker then reports no issue, so the issue follows the current clock selection
		// and is not fixed when the item is attached.
		clock.setSelection("FCLK1");
		assertNull(checker.getIssue());
	}

	private static Option option(AllocatableOptionSource options, String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		// Selecting items[0] needs at least one item id, because an empty list throws
		// ArrayIndexOutOfBoundsException.
		option.setSelection(items[0]);
		return option;
	}
}
