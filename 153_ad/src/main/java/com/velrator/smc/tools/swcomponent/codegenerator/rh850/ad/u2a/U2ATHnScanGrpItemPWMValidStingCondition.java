package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnScanGrpItemPWMValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * Adds the conflicting scan-group item's validity condition to the base AND condition. That
 * condition in turn negates the item's select condition, so the overall check depends on that item
 * not being selected.
 */
public class U2ATHnScanGrpItemPWMValidStingCondition extends AbstractTHnScanGrpItemPWMValidStingCondition {
	public U2ATHnScanGrpItemPWMValidStingCondition(String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		super(conflictTHnScanGrpType, conflictTHnScanGrpItem);
	}

	@Override
	protected void addTHnScanGrpItemValidCondition(AndCondition condition) {
		// The constructor's conflict group type and item are passed through unchanged.
		condition.addChild(new U2ATHnScanGrpItemValidStingCondition(this.conflictTHnScanGrpType,
				this.conflictTHnScanGrpItem).getCondition());
	}
}
