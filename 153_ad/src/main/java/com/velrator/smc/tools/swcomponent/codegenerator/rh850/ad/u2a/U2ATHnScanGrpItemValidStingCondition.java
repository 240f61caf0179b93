package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnScanGrpItemValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

/**
 * Wraps the select condition of a conflicting scan-group item in the base NOT condition, so this
 * condition holds only when that item's select condition does not.
 */
public class U2ATHnScanGrpItemValidStingCondition extends AbstractTHnScanGrpItemValidStingCondition {
	public U2ATHnScanGrpItemValidStingCondition(String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		super(conflictTHnScanGrpType, conflictTHnScanGrpItem);
	}

	@Override
	protected void addTHnScanGrpItemSelectCondition(NotCondition condition) {
		// Exactly the one child, the item's select condition, is placed under the NOT.
		condition.addChild(new U2ATHnScanGrpItemSelectValidStingCondition(this.conflictTHnScanGrpType,
				this.conflictTHnScanGrpItem).getCondition());
	}
}
