package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Condition of a master channel child: effective only while the parent's master channel option is
 * enabled and its active item is "channel" plus this condition's channel.
 */
public class ParentAllocatableMasterCondition extends AbstractComplexCondition {

	private IOption optmasterUsed;
	private int channel;

	public ParentAllocatableMasterCondition(int channel) {
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optmasterUsed = optionSource.getOption("masterchannelsel");
		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);
		}
	}

	@Override
	protected boolean calculateEffective() {
		return optmasterUsed != null && optmasterUsed.getEnabled() && optmasterUsed.isActive("channel" + channel);
	}
}
