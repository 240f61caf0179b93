/*
 * Enable binding condition for one virtual channel; it sets five scan groups and a default range
 * of 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractVirChanEnableBdingCondition;

public class U2AVirChanEnableBdingCondition extends AbstractVirChanEnableBdingCondition {

	public U2AVirChanEnableBdingCondition(int channel) {
		super();
		this.channel = channel;
	}

	@Override
	protected void initParams() {
		scanGrpCount = 5;
		minDefaultValue = 0;
		maxDefaultValue = 63;
	}

}
