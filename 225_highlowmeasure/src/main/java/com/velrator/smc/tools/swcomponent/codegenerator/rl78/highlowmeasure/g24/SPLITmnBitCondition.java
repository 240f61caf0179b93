package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * Condition to determine if SPLITmn bit should be present in Expert view.
 */
public class SPLITmnBitCondition extends AbstractComplexCondition
{
	/**
	 * Calculate condition
	 * 
	 * @return true when SPLITmn Bit should be present in expert, otherwise false
	 */
	@Override
	protected boolean calculateEffective()
	{
		// An exact string match, so "01" or "03" yield false. These are the same channels that
		// keep CK2 and CK3 selectable in G24HighLowMeasure.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// Channel 1 and 3 support split function
		// so only shows split in the UI for these channels.
		return channel.equals("1") || channel.equals("3");
	}
}
