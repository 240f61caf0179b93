/*
 * Gives the U2C physical-channel select string condition for one physical channel 64 enable
 * conditions as children, one for each virtual channel from 0 to 63, matching the enable
 * condition's default range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractVirChanPhyChanSelectStingCondition;

public class U2CVirChanPhyChanSelectStingCondition extends
		AbstractVirChanPhyChanSelectStingCondition {

	public U2CVirChanPhyChanSelectStingCondition(String phyChan) {
		super(phyChan);
	}

	
	protected void addVirChanEnableConditions()
	{
		for (int virChannel = 0; virChannel < 64; virChannel++)
			this.addChild(new U2CVirChanEnableStingCondition(virChannel));
	}
}
