/*
 * Effective only when the channel number string equals "1" or "3". Any other channel, including 2,
 * 4, 5 and 6, makes this condition false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String strChannel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (strChannel.equals(G16Constants.CHANNEL_1) || strChannel.equals(G16Constants.CHANNEL_3)) {
			return true;
		} else {
			return false;
		}
	}

}
