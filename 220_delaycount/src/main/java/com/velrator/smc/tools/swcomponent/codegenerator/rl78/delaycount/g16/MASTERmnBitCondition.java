/*
 * Condition that holds only when the level-1 channel is "2", "4" or "6"; every other value, "0"
 * included, gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * 通道2、4、6时有效
 */
public class MASTERmnBitCondition extends AbstractComplexCondition{
	/**
	 * 计算条件是否有效
	 * @return true，当有效时；false，当无效时
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// equals is called on channel, so a null channel throws NullPointerException.
		if(!channel.equals("2") && !channel.equals("4") && !channel.equals("6")) {
			return false;
		}
		return true;
	}
}
