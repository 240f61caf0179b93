/*
 * Tests the priority check attached to the "High" item of the ADS0 priority option in a
 * G24ADAdvanced option source. Each test builds its options through the option helper and adjusts
 * a few selections. It then attaches a ConversionPriorityChecker to that item and reads the issue
 * through the item's IItemIssueChecker adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.adv.G24ADAdvanced;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * Enabled A/D sources started by the same trigger must share one priority; a source with another
 * trigger may differ. The check follows later changes of the trigger selections.
 */
class ConversionPriorityTest {

	/**
	 * Each test sets this before calling option(), which adds every option it builds to it.
	 */
	private AllocatableOptionSource options;

	@Test
	void sourcesOnOneTriggerNeedTheSamePriority() {
		G24ADAdvanced ad = new G24ADAdvanced() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		options = (AllocatableOptionSource) ad.getAdapter(IAllocatableOptionSource.class);
		option("SimultaneousMode", "Unused", "TwoChan01");
		for (int i = 0; i < 4; i++) {
			option("ADS" + i + "Enable", "checked", "unchecked");
			option("ADS" + i + "TriggerSource", "software", "timer");
			option("ADS" + i + "Priority", "High", "Low");
		}
		option("SHTriggerSource", "software", "timer");
		option("SimultaneousPriority", "High", "Low");
		options.getOption("ADS2Enable").setSelection("unchecked");
		options.getOption("ADS3Enable").setSelection("unchecked");
		options.getOption("ADS1Priority").setSelection("Low");
		StaticItem high = (StaticItem) options.getOption("ADS0Priority").getItem("High");
		high.setIssueChecker(new ConversionPriorityChecker());
		high.attachTo(null);
		IItemIssueChecker checker = high.getAdapter(IItemIssueChecker.class);

		// An issue is expected here because ADS0 (High) and ADS1 (Low) are both enabled and both
		// on the software trigger, while ADS2 and ADS3 were unchecked.
		assertTrue(checker.getIssue() instanceof InvalidSelectionIssue);

		// Once ADS1 moves to the timer trigger, ADS0 is the only enabled source left on software,
		// so the same checker, asked again, must report no issue.
		options.getOption("ADS1TriggerSource").setSelection("timer");
		assertNull(checker.getIssue());
	}

	@Test
	void sourceTakenBySampleAndHoldKeepsItsPriority() {
		G24ADAdvanced ad = new G24ADAdvanced() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		options = (AllocatableOptionSource) ad.getAdapter(IAllocatableOptionSource.class);
		option("SimultaneousMode", "TwoChan01", "Unused");
		for (int i = 0; i < 4; i++) {
			option("ADS" + i + "Enable", "checked", "unchecked");
			option("ADS" + i + "TriggerSource", "software", "timer");
			option("ADS" + i + "Priority", "High", "Low");
		}
		option("SHTriggerSource", "timer", "software");
		// SimultaneousPriority gets a single item, Low. With TwoChan01 selected, the check is
		// expected to pass even though ADS0 is High while ADS1 to ADS3 are Low on the same
		// software trigger.
		option("SimultaneousPriority", "Low");
		options.getOption("ADS1Priority").setSelection("Low");
		options.getOption("ADS2Priority").setSelection("Low");
		options.getOption("ADS3Priority").setSelection("Low");
		StaticItem high = (StaticItem) options.getOption("ADS0Priority").getItem("High");
		high.setIssueChecker(new ConversionPriorityChecker());
		high.attachTo(null);

		assertNull(high.getAdapter(IItemIssueChecker.class).getIssue());
	}

	/**
	 * Builds an option whose items are the given ids in order and selects the first one, so the
	 * first id is the starting value. Calling it with no ids adds the option and then fails with
	 * ArrayIndexOutOfBoundsException at items[0].
	 */
	private void option(String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
	}
}
