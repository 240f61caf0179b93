/*
 * Supplies a tag's value as the Level3 channel string of the allocatable that the tag adapts to;
 * whatever getChannel returns is passed on unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHUnitCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		Allocatable allocatable = getTag().getAdapter(
				Allocatable.class);

		// Only the Level3 channel is read, so other channel levels of the allocatable never affect
		// the tag value.
		String unit = allocatable.getChannel(ChannelLevel.Level3);

		return unit;
	}
}
