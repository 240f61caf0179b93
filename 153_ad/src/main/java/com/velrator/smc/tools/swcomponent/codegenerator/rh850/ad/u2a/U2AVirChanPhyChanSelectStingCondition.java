/*
 * String variant that passes the physical channel to the parent and adds 64 enable conditions, one
 * for each virtual channel 0 through 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractVirChanPhyChanSelectStingCondition;

public class U2AVirChanPhyChanSelectStingCondition extends AbstractVirChanPhyChanSelectStingCondition {


	public U2AVirChanPhyChanSelectStingCondition(String phyChan) {
		super(phyChan);
	}

	@Override
	protected void addVirChanEnableConditions() {
		for (int virChannel = 0; virChannel < 64; virChannel++) {
			addChild(new U2AVirChanEnableStingCondition(virChannel));
		}
	}




}
