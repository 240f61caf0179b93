/*
 * Condition that is effective unless the allocatable is an RL78F23 device with Level0 channel 1;
 * it is the exact inverse of the first test in SpecialCK23DivisionBdingCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class NormalCK23DivisionBdingCondition extends AbstractComplexCondition {

	protected boolean calculateEffective() {
		// The cast requires the allocatable to be an F23F24ExtEvtCount, otherwise
		// ClassCastException is thrown.
		F23F24ExtEvtCount extCount = (F23F24ExtEvtCount) getAllocatalbe();
		String ck01 = extCount.getChannel(ChannelLevel.Level0);
		if (!extCount.isDevice("RL78F23") || !"1".equals(ck01)){
			return true;
		} else {
			return false;
		}

	}

}
