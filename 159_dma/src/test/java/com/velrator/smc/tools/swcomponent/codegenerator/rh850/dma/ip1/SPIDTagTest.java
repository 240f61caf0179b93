/*
 * Builds a C1M DMA channel that has only a SPID option and a SPID tag binding, then checks the tag
 * at the top of the range and one past it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.C1MDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The SPID typed for a DMA channel, 0 to 3, goes to the SPID tag shifted left by two bits, in
 * eight hex digits.
 */
class SPIDTagTest {

	@Test
	void spidIsShiftedIntoTheTagAndOutOfRangeKeepsDefault() {
		// The anonymous subclass forces hasSetting to false, so the SPID option below is the only
		// one the channel holds.
		C1MDMACnm channel = new C1MDMACnm() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		Option option = new Option();
		option.setId("SPID");
		DynamicItem spid = new DynamicItem();
		spid.setId("SPIDValue");
		spid.setDefaultInput("0");
		spid.setIssueChecker(new DynamicItemIssueChecker());
		spid.setValueCalculator(new SPIDValueCalculator());
		option.addValue(spid);
		((AllocatableOptionSource) channel.getAdapter(IAllocatableOptionSource.class)).addOption(option);
		option.setSelection("SPIDValue");
		spid.setInput("0");
		spid.attachTo(null);
		TagBinding tag = new TagBinding();
		tag.setId("SPID");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(new SPIDTagCalculator());
		new AllocatableTagSource(channel).addBinding(tag);
		tag.initialize();

		spid.setInput("3");
		// 3 shifted left by two is 12, which is C in eight hex digits.
		assertEquals("0000000C", tag.getValue());

		spid.setInput("4");
		// 4 is one past the range 0 to 3, so the item reports an OutRangeIssue and the tag reads
		// all zeros, not 4 shifted left by two, which would be 00000010.
		assertTrue(spid.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("00000000", tag.getValue());
	}
}
