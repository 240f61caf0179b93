/*
 * Builds a U2C TAUD delay count channel by hand, with its options, an IPERI1 clock socket and a
 * CDR tag binding, then reads the tag as the delay and unit change. setUp runs before each test,
 * so each test starts from a fresh channel with the delay at 1 and the unit on ms.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c.U2CTAUDDelaycount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The delay time typed for a TAUD delay count channel becomes counts of the divided IPERI1 clock;
 * the CDR tag holds the count minus one in four hex digits.
 */
class DelayCdrTagTest {

	private DynamicItem delay;
	private Option unit;
	private TagBinding cdr;

	/** The options, clock socket and tag as the setting and binding files declare them. */
	@BeforeEach
	void setUp() {
		// The anonymous subclass forces hasSetting to false; every option the calculators read is
		// then added by hand below.
		U2CTAUDDelaycount channel = new U2CTAUDDelaycount() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);
		InputSocket clock = new InputSocket();
		clock.setKey("IPERI1CountingClock");
		options.addInputSocket(clock);
		// 80 MHz divided by the prescaler input of 4 gives the 20 MHz count rate behind every
		// expected value: 20000 counts per ms, 20 per us.
		clock.setValue(80000000d);
		// option() selects the first item it is given, so Prescaler is PCLK4, Operation is CK0 and
		// IntervalUnit starts on ms.
		option(options, "Prescaler", "PCLK4").getAnyItem("PCLK4").setInput("4");
		option(options, "Operation", "CK0");
		unit = option(options, "IntervalUnit", "ms", "us");
		Option interval = new Option();
		interval.setId("IntervalValue");
		delay = new DynamicItem();
		delay.setId("IntervalValue");
		delay.setDefaultInput("1");
		delay.setIssueChecker(new DynamicItemIssueChecker());
		delay.setValueCalculator(new IPERI1IntervalvalueCalculator());
		interval.addValue(delay);
		options.addOption(interval);
		interval.setSelection("IntervalValue");
		delay.setInput("1");
		delay.attachTo(null);

		cdr = new TagBinding();
		cdr.setId("TAUDCDRValue");
		cdr.setCondition(new TrueCondition());
		cdr.setValueCalculator(new CDR16BitTagValueCalculator());
		new AllocatableTagSource(channel).addBinding(cdr);
		// The binding is registered with the channel's tag source before initialize, and each test
		// reads getValue again after every input change.
		cdr.initialize();
	}

	@Test
	void delayTimeBecomesCdrCountMinusOne() {
		// 80 MHz / 4 = 20000 counts per ms: 0.25 ms is 5000 counts, stored as 4999.
		delay.setInput("0.25");
		// 4999 written as four hex digits is 1387.
		assertEquals("1387", cdr.getValue());

		// The same number read in microseconds is 5 counts.
		unit.setSelection("us");
		// 0.25 us is 5 counts at 20 counts per us; minus one gives 0004.
		assertEquals("0004", cdr.getValue());
	}

	@Test
	void delayBeyondSixteenBitsIsAnErrorAndKeepsTheDefault() {
		// 3.3 ms at 20000 counts per ms is 66000 counts, more than the 65536 counts that fit once
		// one is subtracted into 16 bits.
		delay.setInput("3.3");

		assertTrue(delay.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("0000", cdr.getValue());
	}

	/**
	 * Adds an option of static items and selects the first, so callers must pass at least one item
	 * or items[0] throws.
	 */
	private static Option option(AllocatableOptionSource options, String id, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		options.addOption(option);
		option.setSelection(items[0]);
		return option;
	}
}
