/*
 * Binding condition that is effective only when the Level1 channel is "2", "4" or "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		// Exact string match, so "4" passes but "04" or "1" does not.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("2") || channel.equals("4")
				|| channel.equals("6")) {
			return true;
		} else {
			return false;
		}
	}

}
