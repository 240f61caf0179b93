/*
 * Condition effective only on an RL78F23 device with Level0 channel 1 and Level1 channel 1 or 3,
 * so it can hold only where NormalCK23DivisionBdingCondition is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SpecialCK23DivisionBdingCondition extends AbstractComplexCondition {

	protected boolean calculateEffective() {
		F23F24ExtEvtCount extCount = (F23F24ExtEvtCount) getAllocatalbe();
		String ck01 = extCount.getChannel(ChannelLevel.Level0);
		if (extCount.isDevice("RL78F23") && "1".equals(ck01)){
			String operationMode = extCount.getChannel(ChannelLevel.Level1);
			// Any value other than 1 or 3 leaves the switch and reaches the final false.
			switch (operationMode) {
			case "1":
			case "3":
				return true;
			}			
		} 
		return false;
	}

}
