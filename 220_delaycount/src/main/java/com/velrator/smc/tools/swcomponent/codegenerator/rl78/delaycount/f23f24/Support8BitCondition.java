/*
 * Condition that is effective only when the allocatable's level-1 channel is exactly the string
 * "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * for F23 and F24 which support 8-bit interval timer (ch1,ch3)
 * 
 */
public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The test compares strings, so "01" is not effective, and a null channel throws
		// NullPointerException before any result.
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		}
		return false;
	}
}
