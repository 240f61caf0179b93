/*
 * Scan group virtual channel condition, created once per channel index. It is effective when the
 * "startEndPointer" option selects "i0to2", or when it selects "i0to0" and this instance is for
 * channel 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SGVirChanEnableStingCondition extends AbstractComplexCondition 
{
	/**
	 * Index of the virtual channel this instance governs, fixed at construction.
	 */
	int channel;
	public SGVirChanEnableStingCondition(int channel)
	{
		super();
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers()
	{
	    super.registerConditionTriggers();
	    
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption opt = optionSource.getOption("startEndPointer");

		if (opt != null)
		{
			this.registerConditionTrigger(opt);
		}
	}

	protected boolean calculateEffective()
	{
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("startEndPointer");
                
        // With "i0to0", the channel 0 instance is enabled and any other channel is not; with
        // "i0to2", every instance is enabled whatever its channel.
        if ((option != null) && ((option.isActive("i0to0") && (channel == 0)) || 
        	     option.isActive("i0to2")))
        {
        	return true;
        }
        else
        {
        	return false;
        }
	}

}
