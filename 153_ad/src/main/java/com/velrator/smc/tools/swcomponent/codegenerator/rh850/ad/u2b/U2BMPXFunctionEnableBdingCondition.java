/*
 * Adds one virtual channel enable child condition for each virtual channel from 0 to 63 to this
 * MPX function enable condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractMPXFunctionEnableBdingCondition;

public class U2BMPXFunctionEnableBdingCondition extends AbstractMPXFunctionEnableBdingCondition
{
	@Override
	protected void addVirChanEnableConditions()
	{
		// for rh850
		for (int virChannel = 0; virChannel < 64; ++virChannel)
		{
			addChild(new U2BVirChanEnableBdingCondition(virChannel));
		}
	}
}
