/*
 * Condition effective only when the Level1 channel is 1 or 3; equals is called on the literals, so
 * a null channel simply yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * RL78F23F24 operation mode condition.
 * 
 */


public class OperationModeCondition extends AbstractComplexCondition {
	
	protected boolean calculateEffective() {
		String operationMode = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if("1".equals(operationMode) || "3".equals(operationMode)) {
			return true;
		}		
		return false;
	}

}
