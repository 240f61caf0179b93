/*
 * Binding condition that is effective only when the Level1 channel is "1" or "3", the same
 * channels that keep CK2/CK3 in 16-bit mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		// Exact string match, so "3" passes but "03" or "2" does not.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1); 
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		} else {
			return false;
		}
	}

}
