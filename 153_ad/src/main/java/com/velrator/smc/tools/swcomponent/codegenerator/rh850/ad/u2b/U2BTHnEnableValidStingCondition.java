/*
 * Extends the inherited enable-valid condition by adding a U2BVirChanTHnEnableStingCondition for
 * the physical channel to the AND condition. The physical channel select check is left entirely to
 * the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnEnableValidStingConditon;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2BTHnEnableValidStingCondition extends AbstractTHnEnableValidStingConditon {

	public U2BTHnEnableValidStingCondition(String phyChan) {
		super(phyChan);
	}
	
	public U2BTHnEnableValidStingCondition(String optId, String phyChan) {
		super(optId, phyChan);
	}

	@Override
	protected void addVirChanTHnPhyChanSelectCondition(AndCondition condition) {
		// phyChan is the inherited field that either constructor sets through super.
		condition.addChild(new U2BVirChanTHnEnableStingCondition(phyChan));
	}

	@Override
	protected void addPhyChanSelectCondition(AndCondition condition) {
		super.addPhyChanSelectCondition(condition);
	}
}
