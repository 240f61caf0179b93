/*
 * Builds the validity check for a threshold group as an OR over four threshold-select conditions.
 * Any one of the four, th0 to th3, can satisfy it. Each select condition chains down through
 * U2ATHnValidStingCondition and U2ATHnEnableValidStingCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTHnGrpValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class U2ATHnGrpValidStingCondition extends AbstractTHnGrpValidStingCondition {
	public U2ATHnGrpValidStingCondition(String thGrpType) {
		super(thGrpType);
	}

	@Override
	protected void addTHnSelectValidCondition(OrCondition condition) {
		// All four children use the group type thGrpA, and thN is paired with the physical channel
		// ADCAnIN for N from 0 to 3.
		condition.addChild(new U2ATHnSelectValidStingCondition("thGrpA", "th0", "ADCAnI0").getCondition());
		condition.addChild(new U2ATHnSelectValidStingCondition("thGrpA", "th1", "ADCAnI1").getCondition());
		condition.addChild(new U2ATHnSelectValidStingCondition("thGrpA", "th2", "ADCAnI2").getCondition());
		condition.addChild(new U2ATHnSelectValidStingCondition("thGrpA", "th3", "ADCAnI3").getCondition());
	}
}
