/*
 * Checks that a U2A SCI3 asynchronous-mode channel turns an 80 MHz CLK_HSB clock and a 9600 bps
 * bit rate into the expected BRR and CKS tag strings, and that a bit rate above the fastest one is
 * reported as out of range. The options are built by hand. setUp adds the clock socket and the
 * Bitrate option. tag then binds a calculator to the channel and returns the computed string.
 * setUp runs before any tag call so that the options already exist when a value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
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
 * The bit rate of an SCI3 channel in asynchronous mode is split into the BRR divider and the
 * clock select (CKS) with the smallest deviation; the tags carry both.
 */
class BitrateTagTest {

	/**
	 * The anonymous subclass changes only hasSetting, to false. Every option the test reads is
	 * added through the helpers below.
	 */
	private final U2ASCI3AsynMode channel = new U2ASCI3AsynMode() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * The cast gives access to addInputSocket and addOption, which setUp and the helpers call. It
	 * throws ClassCastException if the adapter is of another type.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	/**
	 * Kept in a field so the test can change the bit rate input after setUp and then read the
	 * item's issue.
	 */
	private DynamicItem bitrate;

	/**
	 * setUp is called here rather than from a lifecycle method. JUnit Jupiter creates a new
	 * instance for each test method, so channel and options start empty on every run.
	 */
	@Test
	void bitrateBecomesDividerAndClockSelect() {
		setUp();
		// 80 MHz / (64 * 2 * 65) = 9615.4 bps is the closest rate to 9600.
		assertEquals("40", tag(new BrrTagCalculator()));
		assertEquals("_SCI3_CLOCK_SELECT_4", tag(new CKSTagCalculator()));
		// The fastest rate is PCLK / 8.
		bitrate.setInput("10000001");
		// The input 10000001 is one bps above 80000000 / 8 = 10000000, so the item's issue checker
		// reports an OutRangeIssue.
		assertTrue(bitrate.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		InputSocket clock = new InputSocket();
		clock.setKey("CLK_HSB");
		options.addInputSocket(clock);
		// The value 80000000 Hz is the clock that the 9615.4 bps figure above is derived from.
		clock.setValue(80000000d);
		// The Bitrate option gets a single FreeValue item. Its input and default input are both
		// 9600, and its value comes from the ip1 BitrateValueCalculator.
		bitrate = dynamic("Bitrate", "FreeValue", "9600", new BitrateValueCalculator());
	}

	private String tag(ITagValueCalculator calculator) {
		// Each call builds a fresh TagBinding with a TrueCondition and the given calculator. It
		// registers the binding with a new AllocatableTagSource over channel, initializes it and
		// returns its string value. The binding is not kept afterwards.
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
	 * Builds an enabled option that holds one DynamicItem, adds the option to options and selects
	 * the item. The item gets a DynamicItemIssueChecker, the given calculator, and the same string
	 * as both default input and input. attachTo(null) is called last, once the item is already the
	 * option's selection.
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
		item.attachTo(null);
		return item;
	}
}
