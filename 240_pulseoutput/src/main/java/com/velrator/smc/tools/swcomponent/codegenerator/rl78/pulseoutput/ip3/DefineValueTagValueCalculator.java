/*
 * Produces a tag value of "_" followed by the four-digit uppercase hex bit mask of the
 * allocatable's level-1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel;

		channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);

		// bit mask of the channel as "_XXXX"
		String strcon  = "_" + String.format(Locale.ENGLISH, "%04X",(int)(Math.pow(2, Double.parseDouble(channel))));
		
		return strcon;
	}

}
