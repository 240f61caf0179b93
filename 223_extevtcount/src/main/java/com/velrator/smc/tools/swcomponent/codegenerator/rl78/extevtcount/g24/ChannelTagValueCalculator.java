/*
 * Turns the level-1 channel number into a one-hot bit mask written as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue() {
		
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// For channel "3", 2^3 = 8 gives "0008". A non-numeric channel makes parseDouble throw
		// NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2.0,Double.parseDouble(channel)));
		
	}

}
