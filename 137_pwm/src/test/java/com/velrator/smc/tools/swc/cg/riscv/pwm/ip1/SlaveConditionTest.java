package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.SAP5TAUSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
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
		AllocatableOptionSource options = new AllocatableOptionSource(null);
		SAP5TAUSlave master = new SAP5TAUSlave() {
			@Override
			protected AllocatableOptionSource initializeOptions() {
				return options;
			}
		};
		master.setChannel(ChannelLevel.Level1, "2");
		Option slave3 = slaveOption(options, 3);
		Option slave1 = slaveOption(options, 1);

		ParentAllocatableSlaveCondition third = attach(master, 3);
		assertFalse(third.getEffective());
		slave3.setSelection(IP1Constants.ITEM_ENABLE);
		assertTrue(third.getEffective());
		slave3.setSelection(IP1Constants.ITEM_DISABLE);
		assertFalse(third.getEffective());

		slave1.setSelection(IP1Constants.ITEM_ENABLE);
		assertFalse(attach(master, 1).getEffective());
		assertFalse(attach(master, 5).getEffective());
	}

	private static ParentAllocatableSlaveCondition attach(SAP5TAUSlave master, int channel) {
		ParentAllocatableSlaveCondition condition = new ParentAllocatableSlaveCondition(channel);
		condition.attachTo(master);
		return condition;
	}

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
