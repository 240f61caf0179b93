/*
 * Checks that the TSSM reset condition tag changes with the selected condition while three
 * cascaded counter slices are chosen. The test adds two options by hand to a U2ATssm without a
 * setting file. It binds ResetConditionValueTag once. It then reads the tag value before and after
 * changing the reset selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * With three cascaded counter slices, each reset condition has its own TDU reset code; the active
 * edge adds the lowest bit, so condition 6 (active edge and all three events) is 1111, not the
 * 1110 of condition 17 (the three events alone).
 */
class ResetConditionTagTest {

	@Test
	void activeEdgeAndAllEventsGetTheirOwnCode() {
		// hasSetting returns false, so the only options are the two added below.
		U2ATssm tssm = new U2ATssm() {
			@Override
			protected boolean hasSetting() {
				return false;
			}
		};
		AllocatableOptionSource options = (AllocatableOptionSource) tssm.getAdapter(IAllocatableOptionSource.class);
		// "cascading3" is the only item, so it stays selected for the whole test.
		option(options, "counterSlices", "cascading3");
		// The helper selects the first item, so the tag starts on condition 17.
		Option reset = option(options, "resetCondition", "resetCondition_17", "resetCondition_6");
		TagBinding tag = new TagBinding();
		tag.setId("TSSM_TDU_RESET");
		tag.setCondition(new TrueCondition());
		tag.setValueCalculator(new ResetConditionValueTag());
		new AllocatableTagSource(tssm).addBinding(tag);
		tag.initialize();

		// Hex e is binary 1110, the code of condition 17.
		assertEquals("000e0000", tag.getValue());
		// The binding is not re-initialized, so getValue follows the new selection on its own; hex
		// f is binary 1111.
		reset.setSelection("resetCondition_6");
		assertEquals("000f0000", tag.getValue());
	}

	/**
	 * Adds an enabled option with one static item per id and selects the first id; the items array
	 * must not be empty.
	 */
	private Option option(AllocatableOptionSource options, String id, String... items) {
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
}
