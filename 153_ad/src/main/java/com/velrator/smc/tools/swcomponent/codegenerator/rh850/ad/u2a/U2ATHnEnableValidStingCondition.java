/*
 * Builds the enable condition for one physical channel by adding a virtual-channel check for that
 * channel to the AND condition from the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnEnableValidStingConditon;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2ATHnEnableValidStingCondition extends AbstractTHnEnableValidStingConditon {
	public U2ATHnEnableValidStingCondition(String phyChan) {
		super(phyChan);
	}

	@Override
	protected void addVirChanTHnPhyChanSelectCondition(AndCondition condition) {
		// The child is the condition object itself; getCondition() is not called on it.
		condition.addChild(new U2AVirChanTHnEnableStingCondition(this.phyChan));
	}
}
