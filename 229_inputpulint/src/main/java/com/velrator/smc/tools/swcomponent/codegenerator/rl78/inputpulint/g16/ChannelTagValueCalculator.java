package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator: returns the channel bit (2 to the power of the channel) as four hex digits.
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String strChannel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "3" gives 2^3 = 8, written "0008"; the channel text must parse as a number.
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(strChannel)));
	}
}
