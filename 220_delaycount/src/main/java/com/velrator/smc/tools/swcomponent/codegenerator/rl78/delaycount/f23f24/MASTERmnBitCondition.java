/*
 * A binding condition that is effective only for level-1 channels "2", "4" and "6"; any other
 * channel string, including "0", "1", "3" and "5", makes it false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * The Class MASTERmnBitCondition.
 */
public class MASTERmnBitCondition extends AbstractComplexCondition {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Exact string comparison is used, so a channel written as "02" does not match.
		if (!channel.equals("2") && !channel.equals("4") && !channel.equals("6")) {
			return false;
		}
		return true;
	}
}
