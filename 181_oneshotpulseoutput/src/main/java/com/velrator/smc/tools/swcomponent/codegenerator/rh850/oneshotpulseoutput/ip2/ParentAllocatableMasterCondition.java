/*
 * Makes a master channel effective when its own allocatable's master channel selection has
 * "channel" plus the constructor's channel active. registerConditionTriggers looks the option up
 * and registers it as a trigger, and without that option the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

//master
public class ParentAllocatableMasterCondition extends AbstractComplexCondition  {

	private int channel;

	private IOption optmasterUsed;

	public ParentAllocatableMasterCondition(int channel) {

		this.channel = channel;

	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		optmasterUsed = optionSource
				.getOption(OneShotConstants.OPTION_CHANNELNUM);

		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);
		}

	}

	@Override
	protected boolean calculateEffective() {
		if (optmasterUsed == null) {
			return false;
		}

		// For channel 4 the tested item is "channel4", the value of OneShotConstants.ITEM_4.
		return optmasterUsed.isActive("channel" + channel);

	}

}
