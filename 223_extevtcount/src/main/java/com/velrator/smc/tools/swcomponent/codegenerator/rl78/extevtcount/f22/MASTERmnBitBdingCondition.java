/*
 * Binding condition that reads the allocatable's Level1 channel as text each time
 * calculateEffective runs; the unit is not consulted, and a value such as "02" would not match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 *
 * Effective only if the channel is equal with 2, 4 or 6.
 *
 */
public class MASTERmnBitBdingCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {

		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
			return true;
		}
		return false;
	}

}
