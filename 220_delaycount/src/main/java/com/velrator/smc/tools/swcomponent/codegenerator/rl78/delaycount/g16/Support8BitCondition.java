/*
 * Condition true only for level-1 channels "1" and "3", where G16DelayCount leaves CK2, CK3 and
 * the mode setting unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * 通道1、3时有效
 */
public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if(!channel.equals("1") && !channel.equals("3")) {
			return false;
		}
		return true;
	}
}
