/*
 * Builds a channel's enable bit in the lower byte: 2 raised to the Level1 channel number, printed
 * as four hex digits. Channel 3 gives 0008, and channel 0 gives 0001.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22CSILower8bitTagCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		int enableValue = (int)Math.pow(2,Double.parseDouble(channel));
		
		return String.format(Locale.ENGLISH,"%04X",(enableValue));
	}

}
