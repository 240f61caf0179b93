/*
 * Sets the U2C virtual-channel enable parameters for the binding condition: the channel from the
 * constructor, five scan groups and a default range of 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractVirChanEnableBdingCondition;

public class U2CVirChanEnableBdingCondition extends
		AbstractVirChanEnableBdingCondition {
	
	public U2CVirChanEnableBdingCondition(int channel) {
		this.channel = channel;
	}

	protected void initParams()
	{
		scanGrpCount = 5;
		minDefaultValue = 0;
		maxDefaultValue = 63;
	}
}
