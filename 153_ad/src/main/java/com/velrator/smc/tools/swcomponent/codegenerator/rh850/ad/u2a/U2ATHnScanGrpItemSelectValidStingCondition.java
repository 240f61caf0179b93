package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnScanGrpItemSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * Adds the threshold-group validity check to the base AND condition for a scan-group item. This
 * ties the item's selection to its group being valid, which is an OR over th0 to th3.
 */
public class U2ATHnScanGrpItemSelectValidStingCondition extends AbstractTHnScanGrpItemSelectValidStingCondition {
	public U2ATHnScanGrpItemSelectValidStingCondition(String thGrpType, String thnScanGrpItemId) {
		super(thGrpType, thnScanGrpItemId);
	}

	@Override
	protected void addTHnScanGrpValidCondition(AndCondition condition) {
		// Only thGrpType is forwarded, and the group check builds its own four fixed select
		// conditions.
		condition.addChild(new U2ATHnGrpValidStingCondition(this.thGrpType).getCondition());
	}
}
