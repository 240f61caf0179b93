/*
 * Builds an RX72MDSMIF, adds by hand one threshold option holding a single dynamic item, and adds
 * a SUMHT tag computed by SUMHTTagValueCalculator. The item checks input with
 * DynamicItemIssueChecker and converts it with SECalculator. A fresh setup runs before each test.
 * Input is then typed on the item and the tag value is read.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m.RX72MDSMIF;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sum error high threshold typed on the DSMIF page is checked by its 18-bit calculator and
 * written to the SUMHT tag as eight hex digits.
 */
class SumErrorThresholdTest {

	private DynamicItem threshold;
	private TagBinding tag;

	/** The option and tag as the setting and binding files declare them; no files are read. */
	@BeforeEach
	void setUp() {
		RX72MDSMIF dsmif = new RX72MDSMIF() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		Option option = new Option();
		option.setId("SEHighThreshold");
		threshold = new DynamicItem();
		threshold.setId("SEHighThresholdValue");
		threshold.setDefaultInput("0");
		threshold.setDefaultValue(0);
		threshold.setIssueChecker(new DynamicItemIssueChecker());
		threshold.setValueCalculator(new SECalculator());
		option.addValue(threshold);
		// Selecting the dynamic item makes it the option's active value.
		option.setSelection("SEHighThresholdValue");
		((AllocatableOptionSource) dsmif.getAdapter(IAllocatableOptionSource.class)).addOption(option);
		threshold.attachTo(null);

		tag = new TagBinding();
		tag.setId("SUMHT");
		tag.setKey("SUMHT");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(new SUMHTTagValueCalculator());
		new AllocatableTagSource(dsmif).addBinding(tag);
		// The tag is initialized only after it has been added to the allocatable's tag source.
		tag.initialize();
	}

	@Test
	void typedThresholdBecomesHexTag() {
		// Surrounding spaces are expected to be ignored. 262143 is 2^18 - 1, hex 3FFFF, padded to
		// eight digits.
		threshold.setInput(" 262143 ");

		assertEquals("0003FFFF", tag.getValue());
	}

	@Test
	void thresholdAboveEighteenBitsIsAnErrorAndKeepsTheDefault() {
		// 65536 is within 18 bits and is accepted first. 262144 is 2^18, which is out of range.
		// The tag then shows the default 0, not the earlier 65536.
		threshold.setInput("65536");
		threshold.setInput("262144");

		assertTrue(threshold.getAdapter(IItemIssueChecker.class).getIssue() instanceof OutRangeIssue);
		assertEquals("00000000", tag.getValue());
	}
}
