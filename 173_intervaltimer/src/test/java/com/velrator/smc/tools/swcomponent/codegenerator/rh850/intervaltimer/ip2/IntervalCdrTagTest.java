/*
 * Checks the interval of a U2C TAUD interval timer. The test feeds the timer an 80 MHz IPERI1
 * clock socket, a prescaler of 4, operation CK0 and unit ms. It adds an IntervalValue item valued
 * by TAUDIntervalvalueCalculator and reads the CDR tag from CDR16BitTagValueCalculator. It then
 * checks that an interval beyond 65536 counts is flagged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.U2CTAUDIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The interval typed for a TAUD interval timer becomes counts of the divided IPERI1 clock; the CDR
 * tag holds the count minus one in four hex digits.
 */
class IntervalCdrTagTest {

	@Test
	void intervalBecomesCdrCountMinusOneAndLongerIntervalsAreOutOfRange() {
		// hasSetting returns false, so every option that the calculators read is built by hand
		// below.
		U2CTAUDIntervaltimer timer = new U2CTAUDIntervaltimer() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		// The cast is needed because addInputSocket and addOption belong to the concrete
		// AllocatableOptionSource.
		AllocatableOptionSource options = (AllocatableOptionSource) timer.getAdapter(IAllocatableOptionSource.class);
		InputSocket clock = new InputSocket();
		clock.setKey("IPERI1CountingClock");
		options.addInputSocket(clock);
		// 80000000 Hz divided by the prescaler input 4 gives 20 MHz, or 20000 counts per ms.
		clock.setValue(80000000d);
		option(options, "Prescaler", "PCLK4").getAnyItem("PCLK4").setInput("4");
		option(options, "Operation", "CK0");
		option(options, "IntervalUnit", "ms");
		Option intervalOption = new Option();
		intervalOption.setId("IntervalValue");
		DynamicItem interval = new DynamicItem();
		interval.setId("IntervalValue");
		// The default of 1 ms is 20000 counts. That is 4E1F in the minus-one form, before the test
		// changes the input.
		interval.setDefaultInput("1");
		interval.setIssueChecker(new DynamicItemIssueChecker());
		interval.setValueCalculator(new TAUDIntervalvalueCalculator());
		intervalOption.addValue(interval);
		options.addOption(intervalOption);
		intervalOption.setSelection("IntervalValue");
		interval.setInput("1");
		// The item is selected and given its input before the tag is bound, so the tag's first
		// computation finds it.
		interval.attachTo(null);
		TagBinding cdr = new TagBinding();
		cdr.setId("CDRValue");
		cdr.setCondition(new TrueCondition());
		cdr.setValueCalculator(new CDR16BitTagValueCalculator());
		new AllocatableTagSource(timer).addBinding(cdr);
		// The tag is initialized once. The later getValue is expected to follow the new input
		// without another initialize.
		cdr.initialize();

		// 80 MHz / 4 = 20000 counts per ms: 0.5 ms is 10000 counts, stored as 9999.
		interval.setInput("0.5");
		assertEquals("270F", cdr.getValue());

		// The longest interval is 65536 counts, 3.2768 ms.
		interval.setInput("3.3");
		assertTrue(interval.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
	}

	/**
	 * Adds a static-choice option to the given options and selects its first item. An empty items
	 * list throws at items[0].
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
