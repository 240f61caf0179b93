/*
 * Checks the judgment width of a U2C TAUD input signal width judgment. setUp feeds an 80 MHz
 * IPERI1 clock socket, a prescaler of 4, operation CK0, unit ms and an IntervalValue item into the
 * channel's options. The test then reads the CDR tag through a tag bound to that channel. It also
 * checks that an over-long width raises an OutRangeIssue on the item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c.U2CTAUDInputSignalWidthJudgment;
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
 * The judgment width typed for a TAUD input signal width judgment becomes counts of the divided
 * IPERI1 clock; the CDR tag holds the count minus one in four hex digits.
 */
class JudgmentIntervalTagTest {

	/**
	 * hasSetting returns false, and setUp builds every option and socket that the calculators
	 * read.
	 */
	private final U2CTAUDInputSignalWidthJudgment channel = new U2CTAUDInputSignalWidthJudgment() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * The cast is needed because addOption and addInputSocket are used on the concrete
	 * AllocatableOptionSource.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	private DynamicItem interval;

	@Test
	void widthBecomesCdrCountMinusOne() {
		// setUp is a plain method rather than a JUnit hook, so any new test in this class must
		// call it first.
		setUp();
		// 80 MHz / 4 = 20000 counts per ms: 0.5 ms is 10000 counts, stored as 9999.
		interval.setInput("0.5");
		assertEquals("270F", tag(new CDR16BitTagValueCalculator()));
		// The longest width is 65536 counts, 3.2768 ms.
		interval.setInput("3.3");
		// 3.3 ms is 3.3 × 20000 = 66000 counts. That exceeds 65536, so the issue checker flags the
		// item.
		assertTrue(interval.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		InputSocket clock = new InputSocket();
		clock.setKey("IPERI1CountingClock");
		options.addInputSocket(clock);
		// The clock value is set after the socket is registered with the options.
		clock.setValue(80000000d);
		// The PCLK4 item's input "4" is the divider that turns 80 MHz into 20 MHz.
		option("Prescaler", "PCLK4").getAnyItem("PCLK4").setInput("4");
		option("Operation", "CK0");
		option("IntervalUnit", "ms");
		// The default input "1" gives 20000 counts before the test types its own width.
		interval = dynamic("IntervalValue", "IntervalValue", "1", new IntervalvalueCalculator());
	}

	private String tag(ITagValueCalculator calculator) {
		TagBinding tag = new TagBinding();
		tag.setId("tag");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(calculator);
		new AllocatableTagSource(channel).addBinding(tag);
		// The tag is bound and initialized after setUp, once every option it reads already exists.
		tag.initialize();
		return tag.getValue();
	}

	/**
	 * Registers a static-choice option and selects its first item. An empty items list makes
	 * items[0] throw ArrayIndexOutOfBoundsException.
	 */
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
	 * Registers an option whose single item takes typed input. The item is selected, checked by
	 * DynamicItemIssueChecker and valued by the given calculator.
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
		// The input is set after the option is registered and selected. Later setInput calls in
		// the test change this same item.
		item.setInput(input);
		item.attachTo(null);
		return item;
	}
}
