/*
 * Makes an item effective only while the masterchannelsel option is enabled and its item named
 * "channel" plus this condition's number is active, e.g. channel 6 needs channel6 active. The
 * option is fetched and registered as a trigger in registerConditionTriggers, before any
 * evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The condition adapter class on item of sub channel.
 */
public class ParentAllocatableMasterCondition extends AbstractComplexCondition {	
	
	private int channel;
	private IOption optmasterUsedS;	
	
	public ParentAllocatableMasterCondition(int channel) {
		this.channel = channel;
	}
	
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optmasterUsedS = optionSource.getOption("masterchannelsel");
		registerConditionTrigger(optmasterUsedS);	
	}

	@Override
	protected boolean calculateEffective() {					
		if (optmasterUsedS == null) {
			return false;
		}

		if (optmasterUsedS.getEnabled() && optmasterUsedS.isActive("channel" + channel)) {
            return true;
		}
		else {
		   return false;
		}
	}

	
}
