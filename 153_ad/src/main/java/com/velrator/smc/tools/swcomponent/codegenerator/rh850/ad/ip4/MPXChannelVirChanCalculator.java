/*
 * Value calculator for an external multiplexer virtual channel number, bounded to 0 through 7 and
 * recalculated when the peer "conversionTypeSelect" option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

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
		// Without a "conversionTypeSelect" peer, the calculator reacts only to the triggers
		// registered by the base class.
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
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
