package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Condition of a PWM slave: effective while the option slavechannelN of the allocatable exists
 * and is set to Enable, and N lies above the master's own channel (Level1).
 */
public class ParentAllocatableSlaveCondition extends AbstractComplexCondition {

	private int channel;
	private IOption optSlaveUsed;

	public ParentAllocatableSlaveCondition(int channel) {
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optSlaveUsed = optionSource.getOption(IP1Constants.OPTION_SLAVE + channel);
		if (optSlaveUsed != null) {
			registerConditionTrigger(optSlaveUsed);
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (optSlaveUsed == null || !optSlaveUsed.isActive(IP1Constants.ITEM_ENABLE)) {
			return false;
		}
		int masterChannel = Integer.parseInt(getAllocatalbe().getChannel(ChannelLevel.Level1));
		return masterChannel < channel;
	}
}
