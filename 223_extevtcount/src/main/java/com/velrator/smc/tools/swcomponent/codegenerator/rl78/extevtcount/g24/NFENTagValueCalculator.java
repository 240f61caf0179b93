/*
 * Writes a one-hot mask for the level-1 channel as two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue() {
		
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// Channel "2" gives 2^2 = 4, printed as "04".
		return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2.0,Double.parseDouble(channel)));
	}

}
