/*
 * Supplies the U2B-specific part of a scan-group-item select condition: the parent builds an AND
 * condition and calls the hook below, which adds the root condition of a
 * U2BTHnGrpValidStingCondition built from the same group type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnScanGrpItemSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2BTHnScanGrpItemSelectValidStingCondition extends AbstractTHnScanGrpItemSelectValidStingCondition{

	public U2BTHnScanGrpItemSelectValidStingCondition(String thGrpType,String thnScanGrpItemId){
		super(thGrpType,thnScanGrpItemId);
	}
	
	@Override
	protected void addTHnScanGrpValidCondition(AndCondition condition){
		condition.addChild(new U2BTHnGrpValidStingCondition(thGrpType).getCondition());
	}
	
}
