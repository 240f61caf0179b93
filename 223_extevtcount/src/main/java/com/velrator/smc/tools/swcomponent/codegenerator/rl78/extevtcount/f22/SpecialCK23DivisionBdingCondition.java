/*
 * Makes this binding effective only when the level-0 channel is "1" and the level-1 channel is "1"
 * or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SpecialCK23DivisionBdingCondition extends
		AbstractComplexCondition {
	protected boolean calculateEffective() {
		F22ExtEvtCount evtCount = (F22ExtEvtCount) getAllocatalbe();
		String unit = evtCount.getChannel(ChannelLevel.Level0);
		String channel = evtCount.getChannel(ChannelLevel.Level1);
		if("1".equals(unit)){
			// Switching on a String needs a non-null channel; a null here throws
			// NullPointerException.
			switch (channel) {
			case "1":
			case "3":
				return true;
			default:
				break;
			}
		}
		return false;
	}
}
