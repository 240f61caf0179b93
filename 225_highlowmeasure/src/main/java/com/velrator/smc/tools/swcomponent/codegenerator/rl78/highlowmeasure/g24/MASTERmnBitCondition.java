package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * Condition to determine if MASTERmn bit should be present in expert view.
 */
public class MASTERmnBitCondition extends AbstractComplexCondition
{
	/**
	 * Calculate condition
	 * 
	 * @return true when master bit should be present in expert, otherwise false
	 */
	@Override
	protected boolean calculateEffective()
	{
		// An exact string match, so "02" yields false. This is the same channel that fixes TImn in
		// G24HighLowMeasure.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

		// MASTERmn bit is only used for Channel 2.
		return channel.equals("2");
	}
}
