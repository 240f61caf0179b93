/*
 * Checks that a transfer count drives the total size and the packed count and block size fields,
 * and that repeat mode caps the count. Both helpers build options into one shared source and
 * register them there. The order the test relies on is: the count gets its issue checker and
 * calculator, every option it depends on is registered, and only then is the count attached. Each
 * later setInput on the count is then checked against the fields it updates.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A DTC transfer count sets the total size (count x block size in block mode x data width) and
 * the packed count and block size register fields; repeat mode allows at most 256 transfers.
 */
class TransferCountTest {

	/**
	 * Single source that every option built by the helpers is added to, so the count item and the
	 * fields it writes share it.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void countGivesTotalSizeAndRegisterFields() {
		// The count starts at "1" and is replaced by the inputs set below.
		DynamicItem count = dynamic("transferCount", "1");
		count.setIssueChecker(new DynamicItemIssueChecker());
		count.setValueCalculator(new CountCalculator());
		dynamic("transferBlockSize", "0x4");
		DynamicItem total = dynamic("transferTotalSize", "0");
		DynamicItem countField = dynamic("transferCount1", "");
		DynamicItem blockField = dynamic("transferBlockSize1", "");
		Option mode = choice("transferModeSetting", "transferModeBlock", "transferModeNormal", "transferModeRepeat", "transferModeBlock");
		choice("transferDataSizeSetting", "16bits", "8bits", "16bits", "32bits");
		// Attached only after all sibling options exist in the shared source.
		count.attachTo(null);

		// Block mode with block size 4 and 16-bit data gives a total of 10 x 4 x 2 = 80 bytes. The
		// count field is 10 as four hex digits, "000A", and the block size field is 4 in both
		// bytes, "0404".
		count.setInput("10");
		assertEquals("80", total.getInput());
		assertEquals("000A", countField.getInput());
		assertEquals("0404", blockField.getInput());

		// After the switch to repeat mode, the test expects the total to stay "80" and the count 5
		// to fill both bytes of the block field, "0505".
		mode.setSelection("transferModeRepeat");
		count.setInput("5");
		assertEquals("80", total.getInput());
		assertEquals("0505", blockField.getInput());

		// 257 is one above the repeat-mode limit of 256, so it raises an OutRangeIssue and the
		// block field keeps its earlier "0505".
		count.setInput("257");
		assertTrue(count.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("0505", blockField.getInput());
	}

	/**
	 * Builds an option with one dynamic item that has the same id, gives the item both its default
	 * and its current input, and selects it.
	 */
	private DynamicItem dynamic(String id, String input) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput(input);
		option.addValue(item);
		item.setInput(input);
		option.setSelection(id);
		options.addOption(option);
		return item;
	}

	/**
	 * The selection comes before the varargs item ids, so choice("x", "b", "a", "b") selects "b"
	 * out of "a" and "b".
	 */
	private Option choice(String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		option.setSelection(selection);
		options.addOption(option);
		return option;
	}
}
