/*
 * Effective only for level-1 channels "1" and "3", the same channels for which G16Square keeps
 * ModeSetting and the CK2 and CK3 clocks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		}
		return false;
	}
}
