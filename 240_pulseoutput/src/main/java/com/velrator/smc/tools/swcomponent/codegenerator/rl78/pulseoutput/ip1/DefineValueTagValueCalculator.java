/*
 * Builds a tag value from the first-level channel number as a bit mask: an underscore, then 2
 * raised to the channel number in four uppercase hex digits, so channel 3 gives "_0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		String channelValue = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		String value = "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channelValue)));
	
		return value;
	}

}
