/*
 * Adds 64 enable binding conditions as children, for virtual channels 0 through 63, matching their
 * 0 to 63 default range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractVirChanPhyChanSelectBdingCondition;

public class U2AVirChanPhyChanSelectBdingCondition extends AbstractVirChanPhyChanSelectBdingCondition{

	@Override
	protected void addVirChanEnableConditions() {
		for (int virChannel = 0; virChannel < 64; virChannel++) {
			addChild(new U2AVirChanEnableBdingCondition(virChannel));
		}
	}
}
