/*
 * Decides, for the virtual channel number it was built with, whether the allocatable's
 * startEndPointer option enables it. Channel 0 is enabled by "i0to0" or "i0to2"; any other channel
 * only by "i0to2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SGVirChanEnableStingCondition extends AbstractComplexCondition {
	
	/**
	 * Virtual channel index given at construction and compared with 0 in calculateEffective.
	 */
	int channel;
	
	public SGVirChanEnableStingCondition(int channel) {
		this.channel = channel;
	}
		
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption opt = optionSource.getOption("startEndPointer");
		
		if(opt != null)
			registerConditionTrigger(opt);
	}		
	
	@Override
	protected boolean calculateEffective()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption option;
		
		option = optionSource.getOption("startEndPointer");		
		
		// For example, channel 1 with "i0to0" gives false and with "i0to2" gives true; a missing
		// option gives false.
		if((option!=null) && (((option.isActive("i0to0")) && (channel == 0))
			||(option.isActive("i0to2"))))
			return true;
		else
			return false;
	}		
}
