/*
 * Checks that the OSTM tag calculator turns a compare value into an eight-digit hex register
 * value. A U2COSTM channel with no setting file gets a countClock socket at 80 MHz, a unit option
 * and a compare item, all added by setUp. Each assertion changes the unit or the input and then
 * builds a fresh tag binding to read the value. The last step checks the count's lower bound
 * through the item's issue checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c.U2COSTM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The compare value of an OSTM channel, a time or a count, becomes the 32-bit compare register
 * value (count minus one) in eight hex digits.
 */
class CompareValueTagTest {

	/**
	 * With hasSetting false, the channel's options come only from what setUp adds.
	 */
	private final U2COSTM channel = new U2COSTM() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * Initialized after channel. The cast assumes the adapter is an AllocatableOptionSource.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	private Option unit;
	private DynamicItem compare;

	@Test
	void compareValueBecomesCountMinusOne() {
		// Called explicitly instead of through a JUnit lifecycle hook, so it must run before the
		// first tag is read.
		setUp();
		// 80 MHz: 1 ms is 80000 counts, stored as 79999.
		assertEquals("0001387F", tag(new OSTMTagValueCalculator()));
		// In count mode, an input of 100 is stored as 99, which is 0x63 and gives "00000063".
		unit.setSelection("count");
		compare.setInput("100");
		assertEquals("00000063", tag(new OSTMTagValueCalculator()));
		// A count starts at 1.
		compare.setInput("0");
		// An input of 0 falls below the minimum count of 1, so an out-of-range issue is reported.
		assertTrue(compare.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		InputSocket clock = new InputSocket();
		clock.setKey("countClock");
		options.addInputSocket(clock);
		// At 80 MHz, 1 ms is 80000 counts.
		clock.setValue(80000000d);
		// "ms" is selected first, so the starting compare value of "1" means 1 ms.
		unit = option("comparingValueUnit", "ms", "count");
		// The compare option holds one dynamic item, comparingValueText, whose value comes from
		// CompareValueCalculator.
		compare = dynamic("comparingValue", "comparingValueText", "1", new CompareValueCalculator());
	}

	/**
	 * Each call builds a new always-true binding with the given calculator and registers it on a
	 * new tag source for the channel. It then initializes the binding and returns the value the
	 * calculator filled in.
	 */
	private String tag(ITagValueCalculator calculator) {
		TagBinding tag = new TagBinding();
		tag.setId("tag");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(calculator);
		new AllocatableTagSource(channel).addBinding(tag);
		tag.initialize();
		return tag.getValue();
	}

	private Option option(String id, String... items) {
		Option option = new Option();
		option.setId(id);
		// Unlike the helper in the pulse-width test, this one enables the option explicitly.
		option.setEnabled(true);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
		return option;
	}

	/**
	 * The order is: add the item, register the option, select the item, set its input, then attach
	 * it.
	 */
	private DynamicItem dynamic(String optionId, String itemId, String input, IItemValueCalculator calculator) {
		Option option = new Option();
		option.setId(optionId);
		option.setEnabled(true);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(calculator);
		option.addValue(item);
		options.addOption(option);
		option.setSelection(itemId);
		item.setInput(input);
		// The item is attached only after its input is set.
		item.attachTo(null);
		return item;
	}
}
