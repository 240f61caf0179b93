/*
 * Builds the limit interrupt enable condition for an allocatable of virtual channels, with one
 * virtual channel enable child condition for each index from 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractLimitIntEnableBdingCondition;

public class U2BLimitIntEnableBdingCondition extends AbstractLimitIntEnableBdingCondition
{

	/**
	 * 
	 * class constructor,
	 * 
	 * @param virChanAllocatable
	 *            allocatable of virtual channels
	 */
	public U2BLimitIntEnableBdingCondition(Allocatable virChanAllocatable)
	{
		super(virChanAllocatable);
	}

	@Override
	protected void addVirChanEnableConditions()
	{
		// for rh850
		for (int virChannel = 0; virChannel < 64; ++virChannel)
		{
			// The loop bound sets how many virtual channels the children cover.
			addChild(new U2BVirChanEnableBdingCondition(virChannel));
		}
	}
}
