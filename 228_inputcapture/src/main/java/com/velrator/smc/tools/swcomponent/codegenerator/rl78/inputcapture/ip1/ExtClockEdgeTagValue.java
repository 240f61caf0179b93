/*
 * Maps the allocatable's ExtCLockEdge option to the external-clock-edge macro name for generated
 * code. Rising is tested first, then Falling, and anything else yields the both-edges macro.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 			MACRO								SET					DESC
 * _00_TRD_EXTERNAL_CLOCK_EDGE_RISING			00					Rising edge
 * _08_TRD_EXTERNAL_CLOCK_EDGE_FALLING			08					Falling edge
 * _10_TRD_EXTERNAL_CLOCK_EDGE_BOTH				10					Both rising and falling edges
 */
public class ExtClockEdgeTagValue extends AbstractTagValueCalculator
{

	public ExtClockEdgeTagValue()
	{
		super();
	}

	public String getValue()
	{
		String tagValue = "";
		// The adapter and the option are used without null checks, so both must exist when
		// getValue runs.
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);

		IOption optExtClockEdge = optionSource.getOption(IP1Constants.OPTION_EXT_CLOCK_EDGE);
		if (optExtClockEdge.isActive(IP1Constants.ITEM_RISING))
		{
			tagValue = "_00_TRD_EXTERNAL_CLOCK_EDGE_RISING";
		} 
		else if (optExtClockEdge.isActive(IP1Constants.ITEM_FALLING))
		{
			tagValue = "_08_TRD_EXTERNAL_CLOCK_EDGE_FALLING";
		} 
		else
		{
			// This is reached for Both and also when neither Rising nor Falling is active.
			tagValue = "_10_TRD_EXTERNAL_CLOCK_EDGE_BOTH";
		}
		return tagValue;
	}

}
