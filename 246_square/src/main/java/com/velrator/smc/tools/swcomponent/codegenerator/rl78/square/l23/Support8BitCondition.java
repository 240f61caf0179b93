/*
 * A binding condition that is effective only for level-1 channels "1" and "3", the same channels
 * that keep the mode-setting option in L23Square.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {

	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		}
		return false;
	}

}
