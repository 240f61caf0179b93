/*
 * Supplies the scan group item check for the inherited PWM condition. It adds to the AND condition
 * the condition built by a U2BTHnScanGrpItemValidStingCondition for the same conflicting scan
 * group type and item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnScanGrpItemPWMValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2BTHnScanGrpItemPWMValidStingCondition extends AbstractTHnScanGrpItemPWMValidStingCondition{

	public U2BTHnScanGrpItemPWMValidStingCondition(String conflictTHnScanGrpType, String conflictTHnScanGrpItem){
		super(conflictTHnScanGrpType, conflictTHnScanGrpItem);
	}
	
	@Override
	protected void addTHnScanGrpItemValidCondition(AndCondition condition) {
		// Only the built condition from getCondition is added as a child, not the wrapper object.
		condition.addChild(new U2BTHnScanGrpItemValidStingCondition(conflictTHnScanGrpType, conflictTHnScanGrpItem).getCondition());
	}
}
