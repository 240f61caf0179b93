package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.RX66TCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * An RX66T channel's compare A level tags: the Level0 tag is output while the channel is compared
 * with a "larger than reference 0" or "out of range" condition, the Level1 tag for the other two
 * conditions, and neither while compare A is off or self-diagnosis is on.
 */
class CompareLevelTagTest {

	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void levelTagFollowsTheChannelsCompareCondition() {
		RX66TCSM csm = new RX66TCSM() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		Option sdf = option("SDFmode", "Unused", "Unused", "Vref0");
		Option cmpa = option("CMPAChk", "Use", "Unuse", "Use");
		option("ANx03", "Use", "Unuse", "Use");
		option("ANx03_CMPA", "Use", "Unuse", "Use");
		Option level = option("ANx03_CMPALEVEL", "Ref0Larger", "Ref0Larger", "Ref0Smaller", "BetweenRef0Ref1",
				"OutofRef0Ref1");
		TagCMPALevelCondition5 level0 = attach(csm, "ANx03_Level0");
		TagCMPALevelCondition5 level1 = attach(csm, "ANx03_Level1");

		assertTrue(level0.getEffective());
		assertFalse(level1.getEffective());
		level.setSelection("BetweenRef0Ref1");
		assertFalse(level0.getEffective());
		assertTrue(level1.getEffective());

		sdf.setSelection("Vref0");
		assertFalse(level1.getEffective());
		sdf.setSelection("Unused");
		cmpa.setSelection("Unuse");
		assertFalse(level1.getEffective());
	}

	private static TagCMPALevelCondition5 attach(RX66TCSM csm, String parameter) {
		TagCMPALevelCondition5 condition = new TagCMPALevelCondition5();
		condition.initialize(parameter);
		condition.attachTo(csm);
		return condition;
	}

	private Option option(String id, String selection, String... items) {
		Option option = new Option();
		option.setId(id);
		for (String itemId : items) {
			StaticItem item = new StaticItem();
			item.setId(itemId);
			option.addValue(item);
		}
		option.setSelection(selection);
		options.addOption(option);
		return option;
	}
}
