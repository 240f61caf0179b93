/*
 * Builds a U2C TAUD external event count channel with one interval item and a CDR tag binding,
 * then checks the largest count and one past it. No clock socket or unit option is added; the
 * expected values show the typed input taken as the count itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c.U2CTAUDExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The number of events to count, 1 to 65536, is written to the CDR tag as the count minus one in
 * four hex digits.
 */
class EventCountCdrTagTest {

	@Test
	void eventCountBecomesCdrCountMinusOneAndOutOfRangeKeepsDefault() {
		// The anonymous subclass forces hasSetting to false, so the interval option below is the
		// only option the channel holds.
		U2CTAUDExternaleventcount channel = new U2CTAUDExternaleventcount() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		Option option = new Option();
		option.setId("IntervalValue");
		DynamicItem count = new DynamicItem();
		count.setId("IntervalValue");
		count.setDefaultInput("1");
		count.setIssueChecker(new DynamicItemIssueChecker());
		// This calculator comes from the externaleventcount ip2 package, not the delay count one.
		count.setValueCalculator(new IPERI1IntervalvalueCalculator());
		option.addValue(count);
		((AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class)).addOption(option);
		option.setSelection("IntervalValue");
		count.setInput("1");
		count.attachTo(null);
		TagBinding cdr = new TagBinding();
		cdr.setId("TAUDCDRValue");
		cdr.setCondition(new TrueCondition());
		cdr.setValueCalculator(new CDRTag16BitValueCalculator());
		new AllocatableTagSource(channel).addBinding(cdr);
		cdr.initialize();

		count.setInput("65536");
		// 65536 minus one is 65535, which is FFFF, the largest value four hex digits hold.
		assertEquals("FFFF", cdr.getValue());

		count.setInput("65537");
		// 65537 is one past the range, so the item reports an OutRangeIssue and the tag reads
		// 0000; 65536 would need a fifth digit, 10000.
		assertTrue(count.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("0000", cdr.getValue());
	}
}
