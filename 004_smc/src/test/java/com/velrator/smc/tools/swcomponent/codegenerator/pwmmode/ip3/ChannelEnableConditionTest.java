/*
 * Checks that a channel's clock edge and period unit options become disabled once the channel's
 * own condition turns false. The test builds an RX71MMTU whose options are replaced by three
 * hand-made ones, initializes and attaches it to a configuration, then flips the condition and
 * reads the enable state of the channel and of both options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * The clock edge and period unit settings of a channel follow the channel's enable state, which the
 * channel's own condition sets.
 */
class ChannelEnableConditionTest {

	/** The channel's own condition, switched by the test. */
	private static class ChannelCondition extends AbstractComplexCondition {
		/**
		 * Starts true, so the channel and its options begin enabled before the test switches it.
		 */
		private boolean on = true;

		@Override
		protected boolean calculateEffective() {
			return on;
		}

		/**
		 * Stores the flag before calling setEffective, so that calculateEffective returns the same
		 * value the condition was just set to.
		 */
		void set(boolean on) {
			this.on = on;
			setEffective(on);
		}
	}

	@Test
	void settingsFollowTheChannelWhenItIsDisabled() {
		ChannelCondition condition = new ChannelCondition();
		// An anonymous subclass is used to inject both the channel condition and a reduced set of
		// options.
		RX71MMTU channel = new RX71MMTU() {
			{
				// Runs in the instance initializer, so the condition is in place before initialize
				// is called.
				setCondition(condition);
			}

			@Override
			protected AllocatableOptionSource initializeOptions() {
				// Only CntClk, ClkEdg and PeriodUnit exist, each with a single selected item. The
				// last two carry the conditions under test.
				AllocatableOptionSource options = new AllocatableOptionSource(this);
				option(options, "CntClk", "Div16");
				option(options, "ClkEdg", "Rise").setCondition(new ClkEdgCondition());
				option(options, "PeriodUnit", "Cycle").setCondition(new PeriodUnitCondition());
				return options;
			}
		};
		// Both the allocator's arguments are null, so the channel is set up without any device
		// data.
		channel.initialize(new RX71MMTU(), new Allocator(null, null));
		channel.attachTo(new Configuration("Config_PWM0", true, channel));
		IAllocatableOptionSource options = channel.getAdapter(IAllocatableOptionSource.class);
		IOption edge = options.getOption("ClkEdg");
		IOption unit = options.getOption("PeriodUnit");
		assertTrue(edge.getEnabled());
		assertTrue(unit.getEnabled());

		// Only the channel's own condition changes here; the option conditions are not touched, so
		// their disabling must come from the channel state.
		condition.set(false);
		assertFalse(channel.getEnable());
		assertFalse(edge.getEnabled());
		assertFalse(unit.getEnabled());
	}

	/**
	 * Builds an option holding one StaticItem with the given id, selects that item and adds the
	 * option to the source. For example, ("ClkEdg", "Rise") gives option ClkEdg with Rise
	 * selected.
	 */
	private static Option option(AllocatableOptionSource options, String id, String item) {
		Option option = new Option();
		option.setId(id);
		StaticItem staticItem = new StaticItem();
		staticItem.setId(item);
		option.addValue(staticItem);
		option.setSelection(item);
		options.addOption(option);
		return option;
	}
}
