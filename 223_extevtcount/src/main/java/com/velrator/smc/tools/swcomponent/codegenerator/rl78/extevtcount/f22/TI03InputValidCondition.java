/*
 * Makes this binding effective only when the level-0 channel is "0" and the level-1 channel is "4"
 * or "5", the same unit and channels for which the F22 composite may offer a TI03 radio choice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TI03InputValidCondition extends AbstractComplexCondition {
	protected boolean calculateEffective() {
		String unit = getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if ("0".equals(unit)
				&& ("4".equals(channel) || "5".equals(channel))) {
			return true;
		}
		return false;
	}
}
