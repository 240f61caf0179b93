/*
 * Checks end to end that the ip2 TAUD and TAUJ interval calculators turn a typed interval into the
 * CDR tag text. Each test builds a U2C channel whose hasSetting returns false. setUp then adds by
 * hand the prescaler, operation, unit and baud options, the 80 MHz clock socket and the interval
 * item carrying the calculator under test, and finally binds the CDR tag. A test sets the interval
 * or the operation and reads the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.CDRTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.U2CTAUDInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.U2CTAUJInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The interval time typed for an input interval channel is turned into counts of the divided
 * IPERI1 clock, and the CDR tag holds the count minus one: four hex digits for TAUD, eight for
 * TAUJ.
 */
class IntervalCdrTagTest {

	/**
	 * These are set by setUp. JUnit 5 makes a fresh instance for each test method, so nothing
	 * carries over between tests.
	 */
	private DynamicItem interval;
	private DynamicItem baud;
	private Option operation;
	private TagBinding cdr;

	@Test
	void tauDIntervalBecomesCdrCountMinusOne() {
		setUp(new U2CTAUDInputinterval() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		}, new TAUDIntervalvalueCalculator());

		// 80 MHz / 4 = 20000 counts per ms: 0.5 ms is 10000 counts, stored as 9999.
		interval.setInput("0.5");
		// 0.5 ms at 20000 counts per ms is 10000. Adding 0.5 and truncating keeps 10000, and minus
		// one is 9999, which is hex 270F.
		assertEquals("270F", cdr.getValue());

		// Clock CK3 also divides by the baud value 2.
		operation.setSelection("CK3");
		// Operation is a registered trigger of the calculator. With CK3, 10000 / 2 is 5000, minus
		// one is 4999, hex 1387.
		assertEquals("1387", cdr.getValue());
	}

	@Test
	void tauDIntervalBeyondSixteenBitsIsAnErrorAndKeepsTheDefault() {
		setUp(new U2CTAUDInputinterval() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		}, new TAUDIntervalvalueCalculator());

		// The longest interval is 65536 counts, 3.2768 ms.
		interval.setInput("3.3");

		// The limit 3.2768 ms is 65536 / 20000. 3.3 exceeds it, so the DynamicItemIssueChecker set
		// in dynamic() reports an OutRangeIssue.
		assertTrue(interval.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("0000", cdr.getValue());
	}

	@Test
	void tauJCountsThirtyTwoBitsInEightDigits() {
		setUp(new U2CTAUJInputinterval() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		}, new TAUJIntervalvalueCalculator());

		// 5 ms is 100000 counts, beyond 16 bits.
		interval.setInput("5");

		// 100000 - 1 is 99999, hex 1869F, padded to eight digits. The TAUJ limit here is 2^32 /
		// 20000, about 214748 ms.
		assertEquals("0001869F", cdr.getValue());
	}

	/** The options, clock socket and tag as the setting and binding files declare them. */
	private void setUp(AbstractInputinterval channel, AbstractItemValueCalculator calculator) {
		channel.setChannel(ChannelLevel.Level0, "0");
		channel.setChannel(ChannelLevel.Level1, "3");
		AllocatableOptionSource options = (AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class);
		InputSocket clock = new InputSocket();
		clock.setKey("IPERI1CountingClock");
		options.addInputSocket(clock);
		// The value is a double literal because the calculators cast getValue() to Double, and a
		// boxed Integer would fail that cast.
		clock.setValue(80000000d);
		Option prescaler = option(options, "Prescaler", "PCLK4");
		// The calculators parse the input of the selected prescaler item as the divisor, so 80 MHz
		// / 4 gives 20000 counts per ms.
		prescaler.getAnyItem("PCLK4").setInput("4");
		// option() selects the first item, so Operation starts at CK0. The baud value is ignored
		// until a test selects CK3.
		operation = option(options, "Operation", "CK0", "CK3");
		option(options, "IntervalUnit", "ms", "us", "ns");
		// This item has no calculator. Its input "2" is what checkBuadValueEnable parses as the
		// extra CK3 divisor.
		baud = dynamic(options, "Bauevalue", "2", null);
		interval = dynamic(options, "IntervalValue", "0", calculator);
		baud.attachTo(null);
		interval.attachTo(null);

		cdr = new TagBinding();
		cdr.setId("CDRValue");
		cdr.setCondition(new TrueCondition());
		cdr.setValueCalculator(new CDRTagValueCalculator());
		new AllocatableTagSource(channel).addBinding(cdr);
		cdr.initialize();
	}

	/**
	 * Builds an option of static items and selects the first one. At least one item id is
	 * required, or items[0] throws.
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

	/**
	 * Builds a one-item option whose dynamic item has the option's id, a range issue checker and
	 * the given calculator, which may be null. The input is set last, after the option is in the
	 * source.
	 */
	private static DynamicItem dynamic(AllocatableOptionSource options, String id, String input,
			AbstractItemValueCalculator calculator) {
		Option option = new Option();
		option.setId(id);
		DynamicItem item = new DynamicItem();
		item.setId(id);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		item.setValueCalculator(calculator);
		option.addValue(item);
		options.addOption(option);
		option.setSelection(id);
		item.setInput(input);
		return item;
	}
}
