/*
 * Decides whether this channel is the active slave. The condition holds only when the SelSlave
 * option has a "slavechannel<channel>" item, that item is selected, and the Level1 channel number
 * is below the selected slave number. registerConditionTriggers must run first, because it sets
 * optslaveUsed, which the other two methods read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableSlaveCondition extends AbstractComplexCondition {
	
	/** The channel. */
	private int channel;
	
	/** The slave selection option. */
	private IOption optslaveUsed;
		
	public ParentAllocatableSlaveCondition(int channel) {
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		this.optslaveUsed = optionSource.getOption("SelSlave");
		
		// Without an item for this channel no trigger is registered, and calculateEffective then
		// returns false.
		if (this.optslaveUsed.getItem("slavechannel" + channel) != null) {
			this.registerConditionTrigger(this.optslaveUsed);
		}
	}

	@Override
	protected boolean calculateEffective() {
		
		/** no slave item for this channel **/
        if (this.optslaveUsed.getItem("slavechannel" + channel) == null) {
        	return false;
        }
     
		if (masternumused() && this.optslaveUsed.getSelection().getId().equals("slavechannel"+channel)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Calculate inspection of slave use 
	 * @return boolean
	 */
	private boolean masternumused() {
		int devide = Integer.parseInt(this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class).getAllocatable().getChannel(ChannelLevel.Level1));
		// Drops the 12-character "slavechannel" prefix, so "slavechannel2" yields 2; with Level1
		// channel "0" the result is true because 0 < 2.
		String iopid = this.optslaveUsed.getSelection().getId().substring(12);
		int iopnum = Integer.parseInt(iopid);
		if (devide < iopnum) {
			return true;
		}
		else {
			return false;
		}
	}

}
