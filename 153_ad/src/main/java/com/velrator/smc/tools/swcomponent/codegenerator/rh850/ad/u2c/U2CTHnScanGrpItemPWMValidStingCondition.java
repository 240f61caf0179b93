/*
 * Adapts the PWM scan-group-item valid condition to U2C: addTHnScanGrpItemValidCondition puts the
 * tree of a U2C scan-group-item valid condition, built from the same conflicting scan-group type
 * and item, into the given AND condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnScanGrpItemPWMValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2CTHnScanGrpItemPWMValidStingCondition extends
		AbstractTHnScanGrpItemPWMValidStingCondition {

	public U2CTHnScanGrpItemPWMValidStingCondition(
			String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		super(conflictTHnScanGrpType, conflictTHnScanGrpItem);
	}
	
	protected void addTHnScanGrpItemValidCondition(AndCondition condition)
	{
		condition.addChild(new U2CTHnScanGrpItemValidStingCondition(conflictTHnScanGrpType, conflictTHnScanGrpItem).getCondition());
	}

}
