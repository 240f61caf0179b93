/*
 * Runs three WiringBreakTHStingCondition variants, from ip3, ip2 and ip4, through one fixture.
 * attach builds a virtual channel whose only option is physicalChanSelect with three channel
 * items, gives the condition a list of two of them and attaches it. Each test then runs a true or
 * false operation and checks that the result moves to the expected side.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.U2CADCKVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The wiring break condition holds unless the selected physical channel is listed; its true and
 * false operations change the selection so that it holds or fails.
 */
class WiringBreakTHStingConditionTest {

	/**
	 * initialize is called before attachTo here. With the list "ANI000;ANI001", selecting ANI001
	 * makes the condition fail in these tests, and selecting ANI002 makes it hold.
	 */
	private static AbstractComplexCondition attach(AbstractComplexCondition condition, String selection) {
		Option phyChanSelect = new Option();
		phyChanSelect.setId("physicalChanSelect");
		for (String id : new String[] { "ANI000", "ANI001", "ANI002" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			phyChanSelect.addValue(item);
		}
		phyChanSelect.setSelection(selection);
		U2CADCKVirtualChannel virChan = new U2CADCKVirtualChannel() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				options.addOption(phyChanSelect);
				return options;
			}
		};
		virChan.setChannel(ChannelLevel.Level0, "0");
		condition.initialize("ANI000;ANI001");
		condition.attachTo(virChan);
		return condition;
	}

	@Test
	void trueOperationSelectsAnUnlistedChannel() {
		// ANI001 is listed, so the condition starts false. Among the three items, ANI002 is the
		// only unlisted one, so the true operation has to end on it.
		AbstractComplexCondition condition = attach(new WiringBreakTHStingCondition(), "ANI001");
		assertFalse(condition.getEffective());
		condition.getTrueOperation().run();
		assertTrue(condition.getEffective());
	}

	@Test
	void trueOperationOfIP2SelectsAnUnlistedChannel() {
		// This test starts from ANI000, which is listed, and checks only the state after the true
		// operation.
		AbstractComplexCondition condition = attach(
				new com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.WiringBreakTHStingCondition(), "ANI000");
		condition.getTrueOperation().run();
		assertTrue(condition.getEffective());
	}

	@Test
	void falseOperationOfIP4SelectsAListedChannel() {
		// ANI002 is the one unlisted item, so the condition holds at first; the false operation
		// has to select ANI000 or ANI001.
		AbstractComplexCondition condition = attach(
				new com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.WiringBreakTHStingCondition(), "ANI002");
		assertTrue(condition.getEffective());
		condition.getFalseOperation().run();
		assertFalse(condition.getEffective());
	}
}
