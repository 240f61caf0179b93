/*
 * A binding condition effective only when the Level1 channel is "1" or "3", the same channels for
 * which F25ExtEvtCount keeps the ModeSetting option unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class OperationModeCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel1 = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if("1".equals(channel1) || "3".equals(channel1)) {
			return true;
		} else {
			return false;
		}
	}

}
