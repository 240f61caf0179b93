/*
 * Value calculator for a GTM tag item with an allowed range of 0 to 15, recalculated whenever the
 * peer "GTMEntryEnable" option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GTMTagValueCalculator extends AbstractADCItemValueCalculator
{
    private static final int GTM_TAG_MIN = 0;
    private static final int GTM_TAG_MAX = 15;
    
    @Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		// Peers are the options next to this item's option, and the trigger is registered only if
		// such an option exists.
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		IOption optGTMEnable = optionSource.getOption("GTMEntryEnable"); 
		if (optGTMEnable != null)
		{
			registerCalculateTrigger(optGTMEnable);
		}
	}
    
	@Override
	protected void initRangeValue()
	{
		minValue = GTM_TAG_MIN;
		maxValue = GTM_TAG_MAX;
	}
	
}
