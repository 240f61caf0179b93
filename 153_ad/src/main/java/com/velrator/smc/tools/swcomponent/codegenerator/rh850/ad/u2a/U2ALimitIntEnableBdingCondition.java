/*
 * Builds a limit-interrupt enable condition for a virtual channel from 64 child conditions, one
 * U2AVirChanEnableBdingCondition for each virtual channel 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractLimitIntEnableBdingCondition;

public class U2ALimitIntEnableBdingCondition extends AbstractLimitIntEnableBdingCondition {

	public U2ALimitIntEnableBdingCondition(Allocatable virChanAllocatable) {
		super(virChanAllocatable);
	}

	@Override
	protected void addVirChanEnableConditions() {
		for (int virChannel = 0; virChannel < 64; virChannel++) {
			this.addChild(new U2AVirChanEnableBdingCondition(virChannel));
		}
	}
}
