/*
 * String-condition counterpart: adds a U2BVirChanEnableStingCondition child for each of the 64
 * virtual channels 0 to 63, and passes the physical channel straight to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanPhyChanSelectStingCondition;

public class U2BVirChanPhyChanSelectStingCondition extends AbstractVirChanPhyChanSelectStingCondition {

	public U2BVirChanPhyChanSelectStingCondition(String phyChan) {
		super(phyChan);
	}

	@Override
	protected void addVirChanEnableConditions() {
		for (int virChannel = 0; virChannel < 64; ++virChannel) {
			addChild(new U2BVirChanEnableStingCondition(virChannel));
		}
	}

}
