/*
 * Checks two behaviours with hand-built option sources. First, ParentAllocatableSlaveCondition
 * becomes effective only for an enabled slave option above the master's Level1 channel. Second, a
 * duty value under a cycle whose count exceeds the int range yields a ClockSourceRangeIssue.
 * Anonymous SAP5TAUSlave subclasses override initializeOptions so the tests control which options
 * exist, and the helpers at the end build those options.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.SAP5TAUSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import org.junit.jupiter.api.Test;

/**
 * A PWM slave channel is used while the master enables its slavechannelN option, and only a
 * channel above the master's own can be a slave.
 */
class SlaveConditionTest {

	@Test
	void slaveFollowsItsEnableOptionAboveTheMasterChannel() {
		// The master returns this source from initializeOptions, so options added to it later are
		// the ones the condition finds.
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		SAP5TAUSlave master = new SAP5TAUSlave() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		// Master on channel 2, so only slave channels above 2 may become effective.
		master.setChannel(ChannelLevel.Level1, "2");
		Option slave3 = slaveOption(options, 3);
		Option slave1 = slaveOption(options, 1);

		// The condition is attached once and re-read after each selection change, so these checks
		// depend on it following slavechannel3, which it registered as its trigger.
		ParentAllocatableSlaveCondition third = attach(master, 3);
		assertFalse(third.getEffective());
		slave3.setSelection(IP1Constants.ITEM_ENABLE);
		assertTrue(third.getEffective());
		slave3.setSelection(IP1Constants.ITEM_DISABLE);
		assertFalse(third.getEffective());

		// Channel 1 is enabled but lies below master channel 2, so it stays false. Channel 5 has
		// no option, so optSlaveUsed is null and that condition is false as well.
		slave1.setSelection(IP1Constants.ITEM_ENABLE);
		assertFalse(attach(master, 1).getEffective());
		assertFalse(attach(master, 5).getEffective());
	}

	@Test
	void dutyUnderACycleBeyondSixteenBitsReportsTheCycleRange() {
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		SAP5TAUSlave master = new SAP5TAUSlave() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		SAP5TAUSlave slave = new SAP5TAUSlave() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return new AllocatableOptionSource(this);
			}
		};
		// The slave sits on channel 3 under the master and builds its own option source, where the
		// duty option is added below.
		slave.setChannel(ChannelLevel.Level2, "3");
		slave.initialize(master, new Allocator(null, null));
		// Selects prescaler item FCLK1 with input 1 and cycle unit ms; the PCLKB input below
		// supplies 32000000 as its value.
		choice(options, IP1Constants.OPTION_PRESCALER, "FCLK1").getItem("FCLK1").setInput("1");
		choice(options, IP1Constants.OPTION_INTERVALUIT, IP1Constants.ITEM_MS);
		InputSocket clock = new InputSocket();
		clock.setKey(IP1Constants.INPUTSOCKET_CLOCK);
		options.addInputSocket(clock);
		clock.setSelection("pclkb");
		AbstractInput input = new AbstractInput() {
			public String getName() {
				return "PCLKB";
			}

			public String getDescription() {
				return getName();
			}

			public boolean getEffective() {
				return true;
			}

			@SuppressWarnings("unchecked")
			public <T> T getValue() {
				return (T) Double.valueOf(32000000d);
			}

			public IInputSource getSource() {
				return null;
			}
		};
		input.setId("pclkb");
		clock.addInput(input);
		// 100 s at 32 MHz is 3.2e9 counts, more than an int holds.
		dynamic(options, IP1Constants.OPTION_INTERALVALUE, IP1Constants.ITEM_INTERALVALUE, "100000");
		DynamicItem duty = dynamic((AllocatableOptionSource) slave.getAdapter(IAllocatableOptionSource.class), "dutyvalue", "dutyvalue", "50");
		duty.setValueCalculator(new DutyvalueCalculator());
		// The calculator is set before attachTo, so it is in place when the item is attached.
		duty.attachTo(null);
		assertTrue(duty.getAdapter(IItemIssueChecker.class).getIssue() instanceof ClockSourceRangeIssue);
	}

	/**
	 * Builds an option with one static item and selects it, then registers the option with the
	 * source.
	 */
	private static Option choice(AllocatableOptionSource options, String optionId, String itemId) {
		Option option = new Option();
		option.setId(optionId);
		StaticItem item = new StaticItem();
		item.setId(itemId);
		option.addValue(item);
		option.setSelection(itemId);
		options.addOption(option);
		return option;
	}

	/**
	 * Builds an enabled option with a single dynamic item that has a DynamicItemIssueChecker; the
	 * item's default input and its input are both the given string.
	 */
	private static DynamicItem dynamic(AllocatableOptionSource options, String optionId, String itemId, String input) {
		Option option = new Option();
		option.setId(optionId);
		option.setEnabled(true);
		DynamicItem item = new DynamicItem();
		item.setId(itemId);
		item.setDefaultInput(input);
		item.setIssueChecker(new DynamicItemIssueChecker());
		option.addValue(item);
		options.addOption(option);
		option.setSelection(itemId);
		item.setInput(input);
		return item;
	}

	private static ParentAllocatableSlaveCondition attach(SAP5TAUSlave master, int channel) {
		ParentAllocatableSlaveCondition condition = new ParentAllocatableSlaveCondition(channel);
		condition.attachTo(master);
		return condition;
	}

	/**
	 * Builds slavechannelN with Disable and Enable items and Disable selected, so every condition
	 * on it starts out not effective.
	 */
	private static Option slaveOption(AllocatableOptionSource options, int channel) {
		Option option = new Option();
		option.setId(IP1Constants.OPTION_SLAVE + channel);
		for (String id : new String[] { IP1Constants.ITEM_DISABLE, IP1Constants.ITEM_ENABLE }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			option.addValue(item);
		}
		option.setSelection(IP1Constants.ITEM_DISABLE);
		options.addOption(option);
		return option;
	}
}
