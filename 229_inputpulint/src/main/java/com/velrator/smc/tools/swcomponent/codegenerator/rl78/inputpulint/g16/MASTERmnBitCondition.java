/*
 * Effective only when the channel number string equals "2", "4" or "6". Any other channel,
 * including 1, 3 and 5, makes this condition false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String strChannel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (strChannel.equals(G16Constants.CHANNEL_2) || strChannel.equals(G16Constants.CHANNEL_4) || strChannel.equals(G16Constants.CHANNEL_6)) {
			return true;
		} else {
			return false;
		}
	}
}
