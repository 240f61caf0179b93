/*
 * Limits the MPX channel value to the range 0 to 7 and recalculates it whenever the peer
 * "conversionTypeSelect" option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MPXChannelVirChanCalculator extends AbstractADCItemValueCalculator
{
	private static final int MPX_CHAN_MIN = 0;
	
	private static final int MPX_CHAN_MAX = 7;
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		// Looks in the item option's peers; if "conversionTypeSelect" is absent there, only the
		// base-class triggers apply.
		IAllocatableOptionSource optionSource = 
			getItem().getOption().getPeers();
			
		IOption optConverType = optionSource.getOption("conversionTypeSelect");
		if (optConverType != null)
		{
			registerCalculateTrigger(optConverType);
		}
	}

	@Override
	protected void initRangeValue()
	{
		minValue = MPX_CHAN_MIN;
		maxValue = MPX_CHAN_MAX;
	}
}
