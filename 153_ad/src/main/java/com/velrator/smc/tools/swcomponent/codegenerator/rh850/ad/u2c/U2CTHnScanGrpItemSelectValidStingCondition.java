/*
 * Adapts the scan-group-item select condition to U2C by adding the tree of a U2C group-valid
 * condition for the same group type to the given AND condition; here the item id is used only by
 * the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnScanGrpItemSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2CTHnScanGrpItemSelectValidStingCondition extends
		AbstractTHnScanGrpItemSelectValidStingCondition {

	public U2CTHnScanGrpItemSelectValidStingCondition(String thGrpType,
			String thnScanGrpItemId) {
		super(thGrpType, thnScanGrpItemId);
	}
	
	protected void addTHnScanGrpValidCondition(AndCondition condition)
	{
		condition.addChild(new U2CTHnGrpValidStingCondition(thGrpType).getCondition());
	}

}
