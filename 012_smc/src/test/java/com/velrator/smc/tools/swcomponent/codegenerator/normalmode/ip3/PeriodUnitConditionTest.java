/*
 * Checks that PeriodUnitCondition, placed on the PeriodUnit option of an RX671TPU channel, makes
 * that option's enabled state follow the channel's enable state. The channel gets a test condition
 * and an overridden initializeOptions. It is then initialized and attached to a configuration.
 * After the test switches the condition off, it expects both the channel and the option to be
 * disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.swc.cg.rx.normalmode.rx671.RX671TPU;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The period unit setting of a channel follows the channel's enable state, which the channel's own
 * condition sets.
 */
class PeriodUnitConditionTest {

	/** The channel's own condition, switched by the test. */
	private static class ChannelCondition extends AbstractComplexCondition {
		/**
		 * Starts true, so the channel and its PeriodUnit option begin enabled.
		 */
		private boolean on = true;

		@Override
		protected boolean calculateEffective() {
			return on;
		}

		/**
		 * Updates both the field and the effective value, so a later call to calculateEffective
		 * returns the same state that was pushed.
		 */
		void set(boolean on) {
			this.on = on;
			setEffective(on);
		}
	}

	@Test
	void periodUnitFollowsTheChannelWhenItIsDisabled() {
		ChannelCondition condition = new ChannelCondition();
		RX671TPU channel = new RX671TPU() {
			{
				// Runs in the instance initializer, so the condition is in place before initialize
				// is called.
				setCondition(condition);
			}

			@Override
			protected AllocatableOptionSource initializeOptions() {
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				options.addOption(option("CntClk", "Div16"));
				Option unit = option("PeriodUnit", "Cycle");
				unit.setCondition(new PeriodUnitCondition());
				options.addOption(unit);
				return options;
			}
		};
		channel.initialize(new RX671TPU(), new Allocator(null, null));
		channel.attachTo(new Configuration("Config_TPU0", true, channel));
		IOption unit = channel.getAdapter(IAllocatableOptionSource.class).getOption("PeriodUnit");
		assertTrue(unit.getEnabled());

		// A single switch is expected to reach both the channel's getEnable and the option's
		// getEnabled.
		condition.set(false);
		assertFalse(channel.getEnable());
		assertFalse(unit.getEnabled());
	}

	private static Option option(String id, String item) {
		Option option = new Option();
		option.setId(id);
		StaticItem staticItem = new StaticItem();
		staticItem.setId(item);
		option.addValue(staticItem);
		// Selects the only item just added, so every option starts with a selection.
		option.setSelection(item);
		return option;
	}
}
