/*
 * Builds the U2C THn group-valid condition. The group type goes to the base class, and
 * addTHnSelectValidCondition fills the given OR condition with select-valid conditions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnGrpValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class U2CTHnGrpValidStingCondition extends AbstractTHnGrpValidStingCondition{

	public U2CTHnGrpValidStingCondition(String thGrpType) {
		super(thGrpType);
	}

	
	protected void addTHnSelectValidCondition(OrCondition condition)
	{
		// Four fixed children pair group thGrpA with th0 to th3 and with channels ADCAnI0 to
		// ADCAnI3, and thGrpType is not consulted here.
		condition.addChild(new U2CTHnSelectValidStingCondition("thGrpA", "th0", "ADCAnI0").getCondition());
		condition.addChild(new U2CTHnSelectValidStingCondition("thGrpA", "th1", "ADCAnI1").getCondition());
		condition.addChild(new U2CTHnSelectValidStingCondition("thGrpA", "th2", "ADCAnI2").getCondition());
		condition.addChild(new U2CTHnSelectValidStingCondition("thGrpA", "th3", "ADCAnI3").getCondition());
	}
}
