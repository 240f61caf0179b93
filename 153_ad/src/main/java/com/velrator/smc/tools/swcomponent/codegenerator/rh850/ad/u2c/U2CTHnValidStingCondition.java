/*
 * Adapts the THn valid condition to U2C. Both constructors forward to the base class, and
 * addTHnEnableValidCondition adds to the given AND condition the tree of a U2C enable-valid
 * condition that receives phyChan only, so the group, enable and conflict ids do not reach it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2CTHnValidStingCondition extends AbstractTHnValidStingCondition {

	public U2CTHnValidStingCondition(String thGrpType, String thnEnableId,
			String phyChan) {
		super(thGrpType, thnEnableId, phyChan);
	}
	
	public U2CTHnValidStingCondition(String thGrpType, String thnEnableId, String thnConflictId, String phyChan) {
		super(thGrpType, thnEnableId, thnConflictId, phyChan);
	}

	protected void addTHnEnableValidCondition(AndCondition condition)
	{
		condition.addChild(new U2CTHnEnableValidStingCondition(phyChan).getCondition());
	}
}
