/*
 * Adds one enable condition for each virtual channel, 0 through 63, as children of the multiplexer
 * function-enable condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractMPXFunctionEnableBdingCondition;

public class U2AMPXFunctionEnableBdingCondition extends AbstractMPXFunctionEnableBdingCondition {
	@Override
	protected void addVirChanEnableConditions() {
		for (int virChannel = 0; virChannel < 64; virChannel++) {
			this.addChild(new U2AVirChanEnableBdingCondition(virChannel));
		}
	}
}
