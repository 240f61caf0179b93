/*
 * Makes a binding condition take effect only for level-1 channels "1" and "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The comparison is on the exact text, so "01" or " 3" counts as not effective.
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		}
		return false;
	}

}
