/*
 * Limits the GTM tag value to the range 0 to 15 and recalculates it whenever the peer
 * "GTMEntryEnable" option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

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
		
		// Peers are options of the same allocatable as the item's own option; if "GTMEntryEnable"
		// is absent there, only the base-class triggers apply.
		IAllocatableOptionSource optionSource = 
			getItem().getOption().getPeers();
		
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
