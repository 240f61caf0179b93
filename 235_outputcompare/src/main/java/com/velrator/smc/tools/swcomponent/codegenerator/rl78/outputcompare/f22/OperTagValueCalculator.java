/*
 * Computes two uppercase hex digits from the Level0 channel number as 2^channel times 4: channel
 * "0" gives 04 and channel "1" gives 08.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate Opeartion value.
 * 
 * 
 */
public class OperTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		// get group number.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		// parseDouble throws NumberFormatException for a channel that is not numeric.
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)) * 4);
	}

}
