/*
 * Builds a transfer mode option and two count items on one shared option source, then checks the
 * register value written for typed counts. One count uses TransferValueCalculator and the other
 * BlockValueCalculator. The mode is still BlockMode when the block count is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A DMAC transfer count is written to its register as typed, except that the largest count of a
 * block or repeat transfer (1024) and the largest block count (65536) are written as 0; counts
 * beyond the mode's range are errors.
 */
class TransferCountTest {

	/**
	 * The mode and both count options share this source, so the calculators see the selected
	 * transfer mode.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void largestCountOfTheModeIsWrittenAsZero() {
		Option mode = new Option();
		mode.setId("TransferMode");
		for (String id : new String[] { "NormalMode", "RepeatMode", "BlockMode" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			mode.addValue(item);
		}
		mode.setSelection("NormalMode");
		options.addOption(mode);
		DynamicItem count = count("TransferCount", new TransferValueCalculator());

		// In normal mode 1024 is written as typed.
		count.setInput("1024");
		assertEquals(1024, count.getValue());
		// Changing only the mode recomputes the value: 1024 is the largest block transfer count,
		// so it is written as 0.
		mode.setSelection("BlockMode");
		assertEquals(0, count.getValue());
		// 1025 is one past that largest count.
		count.setInput("1025");
		assertTrue(count.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);

		DynamicItem blocks = count("BlockCount", new BlockValueCalculator());
		// 65536 is the largest block count and is written as 0, while 300 is written as typed.
		blocks.setInput("65536");
		assertEquals(0, blocks.getValue());
		blocks.setInput("300");
		assertEquals(300, blocks.getValue());
	}

	/**
	 * Each count defaults to input "1" and value 1, and is attached only after its option joins
	 * the source.
	 */
	private DynamicItem count(String id, AbstractItemValueCalculator calculator) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput("1");
		item.setDefaultValue(1);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(calculator);
		option.addValue(item);
		option.setSelection(id);
		options.addOption(option);
		item.attachTo(null);
		return item;
	}
}
