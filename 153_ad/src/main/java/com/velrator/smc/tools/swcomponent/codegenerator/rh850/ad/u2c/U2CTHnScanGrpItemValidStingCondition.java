/*
 * Adapts the scan-group-item valid condition to U2C by placing the tree of a U2C scan-group-item
 * select condition, for the same conflicting type and item, under the given NOT condition, so item
 * valid wraps item select, which wraps group valid.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnScanGrpItemValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

public class U2CTHnScanGrpItemValidStingCondition extends
		AbstractTHnScanGrpItemValidStingCondition {

	public U2CTHnScanGrpItemValidStingCondition(
			String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		super(conflictTHnScanGrpType, conflictTHnScanGrpItem);
	}

	protected void addTHnScanGrpItemSelectCondition(NotCondition condition)
	{
		condition.addChild(new U2CTHnScanGrpItemSelectValidStingCondition(conflictTHnScanGrpType, conflictTHnScanGrpItem).getCondition());
	}
}
