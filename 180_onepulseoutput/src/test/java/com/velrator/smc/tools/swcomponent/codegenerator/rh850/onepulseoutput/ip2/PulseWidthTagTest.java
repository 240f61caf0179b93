/*
 * Checks that a pulse width typed for a U2C TAUD one-pulse output becomes a CDR count in four hex
 * digits, and that a width above the 16-bit limit is reported as out of range. setUp adds the
 * clock socket and the options by hand, and tag reads the value through a TagBinding on the
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c.U2CTAUDOnePulseOutput;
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
 * The pulse width typed for a TAUD one-pulse output becomes counts of the divided IPERI1
 * clock; the CDR tag holds the count in four hex digits.
 */
class PulseWidthTagTest {

	/**
	 * In this anonymous subclass hasSetting returns false, and setUp adds the options and socket
	 * the test needs.
	 */
	private final U2CTAUDOnePulseOutput channel = new U2CTAUDOnePulseOutput() {
		@Override
		protected boolean hasSetting() {
			return false;
		}
	};
	/**
	 * The cast throws ClassCastException if the adapter is not an AllocatableOptionSource.
	 */
	private final AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);

	private DynamicItem interval;

	@Test
	void pulseWidthBecomesCdrCount() {
		setUp();
		// 80 MHz / 4 = 20000 counts per ms: 0.5 ms is 10000 counts.
		interval.setInput("0.5");
		// 10000 counts is 0x2710, written as four hex digits.
		assertEquals("2710", tag(new CDR16bitTagValueCalculator()));
		// The longest pulse is 65535 counts.
		interval.setInput("3.3");
		// 3.3 ms at 20000 counts per ms is 66000 counts, which is more than 65535.
		assertTrue(interval.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}


	/** The clock socket and options as the setting file declares them. */
	private void setUp() {
		InputSocket clock = new InputSocket();
		// The key IPERI1CountingClock names the clock the calculator divides.
		clock.setKey("IPERI1CountingClock");
		options.addInputSocket(clock);
		// 80000000 is 80 MHz, set after the socket has been added to the options.
		clock.setValue(80000000d);
		// A prescaler input of 4 turns 80 MHz into 20 MHz, or 20000 counts per ms.
		option("Prescaler", "PCLK4").getAnyItem("PCLK4").setInput("4");
		option("Operation", "CK0");
		// With "ms" selected, an input of 0.5 means 0.5 ms.
		option("IntervalUnit", "ms");
		interval = dynamic("IntervalValue", "IntervalValue", "1", new IntervalvalueCalculator());
	}

	/**
	 * Each call registers the tag with a new AllocatableTagSource on the channel, initializes it
	 * with an always-true condition and returns its value.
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
	 * The item gets its issue checker and calculator before it is selected and given its input.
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
		// Called last, once the item is selected and holds its input.
		item.attachTo(null);
		return item;
	}
}
