/*
 * Builds an RX71M GPT whose options come from a shared source, binds a TagBinding with
 * TagNoIntUseCondition to it, and checks whether the tag is effective before and after GTCCRA
 * switches from compare match to input capture.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx71m.RX71MGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * The GPT_NO_INTERRUPT tag is output while no GPT interrupt is used: with the dead-time interrupt
 * and automatic dead time on, it follows the compare options, as GTCCRA set to input capture needs
 * no dead-time interrupt.
 */
class NoInterruptTagTest {

	/**
	 * Created before the GPT, and the overridden initializeOptions returns this object, so the
	 * options added here are the device's options.
	 */
	private final AllocatableOptionSource options = new AllocatableOptionSource(null);

	@Test
	void tagFollowsTheCompareOptions() {
		RX71MGPT gpt = new RX71MGPT() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		// All four of these interrupt options are Disable; the only interrupt option set to Enable
		// is GDTEInt.
		for (String id : new String[] {"GTCIAInt", "GTCIBInt", "GTCIVInt", "GTCIUInt"}) {
			option(id, "Disable", "Disable", "Enable");
		}
		option("GDTEInt", "Enable", "Disable", "Enable");
		option("AutoDT", "Enable", "Disable", "Enable");
		Option gtccra = option("GtccraOpt", "CMatch", "CMatch", "InputCpt");
		option("GtccrbOpt", "CMatch", "CMatch", "InputCpt");
		TagBinding tag = new TagBinding();
		tag.setCondition(new TagNoIntUseCondition());
		// initialize runs last, once the condition and the tag source are set and every option
		// exists.
		tag.addTo(new AllocatableTagSource(gpt));
		tag.initialize();

		// With GTCCRA on compare match, the enabled dead-time interrupt counts as used, so the tag
		// is not effective.
		assertFalse(tag.getEffective());
		gtccra.setSelection("InputCpt");
		assertTrue(tag.getEffective());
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
