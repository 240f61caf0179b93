package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Condition of a slave channel child: effective only while the parent's "slavechannel" option of
 * this channel has "Enable" active and the channel is above the selected master channel. A masked
 * (absent) slave option is never effective.
 */
public class ParentAllocatableCondition extends AbstractComplexCondition {

	private IOption optslaveUsed;
	private IOption optmasterUsed;
	private int channel;

	public ParentAllocatableCondition(int channel) {
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		if (channel > 0) {
			optslaveUsed = optionSource.getOption("slavechannel" + channel);
			if (optslaveUsed != null) {
				registerConditionTrigger(optslaveUsed);
			}
		}
		optmasterUsed = optionSource.getOption("masterchannelsel");
		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (optslaveUsed == null || optmasterUsed == null) {
			return false;
		}
		// The master item ids are "channel" plus the channel number, e.g. "channel4" gives 4, so
		// slave 5 is effective under master 4 while slave 4 is not.
		int master = Integer.parseInt(optmasterUsed.getSelection().getId().substring("channel".length()));
		return master < channel && optslaveUsed.isActive("Enable");
	}
}
