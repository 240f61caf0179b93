package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * Adds a threshold validity check for the same group, enable id, conflict id and physical channel
 * to the base AND condition. Both constructors lead to the same addTHnEnableCondition.
 */
public class U2ATHnSelectValidStingCondition extends AbstractTHnSelectValidStingCondition {

	public U2ATHnSelectValidStingCondition(String thGrpType, String thnEnableId, String phyChan) {
		super(thGrpType, thnEnableId, phyChan);
	}

	public U2ATHnSelectValidStingCondition(String thGrpType, String thnEnableId, String thnConflictId, String phyChan) {
		super(thGrpType, thnEnableId, thnConflictId, phyChan);
	}

	@Override
	protected void addTHnEnableCondition(AndCondition condition) {
		// this.thnConflictId is forwarded even when the three-argument constructor was used, so
		// its value is whatever the base constructor leaves in that field.
		condition.addChild(new U2ATHnValidStingCondition(this.thGrpType, this.thnEnableId, this.thnConflictId,
				this.phyChan).getCondition());
	}
}
