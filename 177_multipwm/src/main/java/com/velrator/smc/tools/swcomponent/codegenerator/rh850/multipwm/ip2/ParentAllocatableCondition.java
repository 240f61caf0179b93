/*
 * Decides whether a slave-channel item is effective: it is only when this channel's slavechannel
 * option has Enable active and the channel number exceeds the master number chosen in
 * masterchannelsel. Both options are fetched into fields while triggers are registered, so
 * calculateEffective depends on that having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The condition adapter class on item of sub channel.
 */
public class ParentAllocatableCondition extends AbstractComplexCondition {	
	
	private int channel;
	private IOption optslaveUsed;
	private IOption optmasterUsed;
	
	public ParentAllocatableCondition(int channel) {
		this.channel = channel;
	}
	
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Channels of zero or below never look up a slave option, so the condition stays false for
		// them.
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
		if (optslaveUsed == null) {
			return false;
		}
		if (masternumused() && optslaveUsed.isActive("Enable")) {
		   return true;
		}
		else {
		   return false;
		}
	}

	private boolean masternumused() {
		if (optmasterUsed == null) {
			return false;
		}
		int devide = Integer.parseInt(optmasterUsed.getSelection().getInput());
		// Drops the first twelve characters, the length of "slavechannel", leaving the number;
		// e.g. master input 4 and id slavechannel5 give 4 < 5, so true.
		String iopid = optslaveUsed.getId().substring(12);
		int iopnum = Integer.parseInt(iopid);
		if (devide < iopnum) {
			return true;
		}
		else {
			return false;
		}		
	}
}
