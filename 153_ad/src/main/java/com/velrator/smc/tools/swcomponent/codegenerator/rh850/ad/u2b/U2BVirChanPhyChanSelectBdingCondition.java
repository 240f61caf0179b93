/*
 * Adds one U2BVirChanEnableBdingCondition child for each virtual channel from 0 through 63, 64 in
 * all, as the parent's enable conditions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanPhyChanSelectBdingCondition;

public class U2BVirChanPhyChanSelectBdingCondition extends AbstractVirChanPhyChanSelectBdingCondition {
	
	@Override
	protected void addVirChanEnableConditions(){
		for (int virChannel = 0; virChannel < 64; ++virChannel) {
			addChild(new U2BVirChanEnableBdingCondition(virChannel));
		}
	}
	
}
