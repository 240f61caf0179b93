/*
 * Builds a limit-interrupt enable condition whose children are virtual-channel enable conditions,
 * one per index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractLimitIntEnableBdingCondition;

public class C1MLimitIntEnableBdingCondition extends AbstractLimitIntEnableBdingCondition {

	public C1MLimitIntEnableBdingCondition(Allocatable virChanAllocatable) {
		super(virChanAllocatable);
	}
	
	@Override
	protected void addVirChanEnableConditions()
	{
		// Adds 40 children, indices 0 through 39, in ascending order; the loop bound sets how many
		// virtual channels are covered.
		for(int i=0; i<40; i++)
		{
			C1MVirChanEnableBdingCondition condition = new C1MVirChanEnableBdingCondition(i);
			addChild(condition);
		}		
	}

}
