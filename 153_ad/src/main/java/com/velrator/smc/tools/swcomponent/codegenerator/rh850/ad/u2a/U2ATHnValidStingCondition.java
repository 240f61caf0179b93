package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * Adds the enable check for the physical channel to the base AND condition, linking threshold
 * validity to the per-channel virtual-channel condition.
 */
public class U2ATHnValidStingCondition extends AbstractTHnValidStingCondition {
	public U2ATHnValidStingCondition(String thGrpType, String thnEnableId, String phyChan) {
		super(thGrpType, thnEnableId, phyChan);
	}

	public U2ATHnValidStingCondition(String thGrpType, String thnEnableId, String thnConflictId, String phyChan) {
		super(thGrpType, thnEnableId, thnConflictId, phyChan);
	}

	@Override
	protected void addTHnEnableValidCondition(AndCondition condition) {
		// Only phyChan reaches the child; the group type, enable id and conflict id are used by
		// the base class alone.
		condition.addChild(new U2ATHnEnableValidStingCondition(this.phyChan).getCondition());
	}
}
