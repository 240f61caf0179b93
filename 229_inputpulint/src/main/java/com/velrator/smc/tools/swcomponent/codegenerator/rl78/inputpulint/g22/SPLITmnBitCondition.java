/*
 * A binding condition in effect only for level-1 channels "1" and "3", the same channels for which
 * G22InputPulInt keeps the CK2 and CK3 clocks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1")||channel.equals("3")) {
			return true;
		} else {
			return false;
		}
	}

}
