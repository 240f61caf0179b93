/*
 * Condition effective only when Level0 is 0 and Level1 is 4 or 5; every other combination,
 * including null values, gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TI03InputValidCondition extends AbstractComplexCondition {

	protected boolean calculateEffective() {
		String tauUnit = getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if("0".equals(tauUnit) && ("4".equals(channel) || "5".equals(channel))) {
			return true;
		}
		return false;
	}

}
