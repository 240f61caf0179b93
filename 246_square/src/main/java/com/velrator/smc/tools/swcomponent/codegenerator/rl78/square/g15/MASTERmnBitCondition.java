/*
 * Binding condition that holds only for channel numbers 2, 4 and 6 of the allocatable; every other
 * channel, including 0, makes it false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {		
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

		return (channel.equals("2") || channel.equals("4") || channel.equals("6"));
	}

}
