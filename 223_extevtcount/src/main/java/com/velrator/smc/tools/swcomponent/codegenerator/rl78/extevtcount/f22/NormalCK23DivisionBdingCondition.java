/*
 * Makes this binding effective unless the allocatable's level-0 channel (the unit) is "1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class NormalCK23DivisionBdingCondition extends AbstractComplexCondition {
	protected boolean calculateEffective() {
		F22ExtEvtCount evtCount = (F22ExtEvtCount) getAllocatalbe();
		String unit = evtCount.getChannel(ChannelLevel.Level0);
		// A null unit fails this test, so the binding stays effective.
		if("1".equals(unit)){
			return false;
		}
		return true;
	}
}
