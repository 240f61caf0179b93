/*
 * Adapts the THn select condition to U2C. The two constructors differ only in whether a conflict
 * id is given, and addTHnEnableCondition adds to the given AND condition the tree of a U2C THn
 * valid condition built from the group type, enable id, conflict id and physical channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2CTHnSelectValidStingCondition extends
		AbstractTHnSelectValidStingCondition {

	public U2CTHnSelectValidStingCondition(String thGrpType,
			String thnEnableId, String phyChan) {
		super(thGrpType, thnEnableId, phyChan);
	}
	
	public U2CTHnSelectValidStingCondition(String thGrpType,
			String thnEnableId, String thnConflictId, String phyChan) {
		super(thGrpType, thnEnableId, thnConflictId, phyChan);
	}

	protected void addTHnEnableCondition(AndCondition condition)
	{
		condition.addChild(new U2CTHnValidStingCondition(thGrpType, thnEnableId, thnConflictId, phyChan).getCondition());
	}
}
