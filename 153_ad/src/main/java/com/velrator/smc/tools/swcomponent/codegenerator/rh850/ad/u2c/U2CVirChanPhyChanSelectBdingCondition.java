/*
 * Fills the U2C physical-channel select binding condition with 64 enable conditions as children,
 * one for each virtual channel from 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractVirChanPhyChanSelectBdingCondition;

public class U2CVirChanPhyChanSelectBdingCondition extends AbstractVirChanPhyChanSelectBdingCondition {

	
	protected void addVirChanEnableConditions()
	{
		for (int virChannel = 0; virChannel < 64; virChannel++)
			this.addChild(new U2CVirChanEnableBdingCondition(virChannel));
	}
}
