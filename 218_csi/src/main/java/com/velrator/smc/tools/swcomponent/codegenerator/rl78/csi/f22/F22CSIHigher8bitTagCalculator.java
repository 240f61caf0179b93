/*
 * Builds a channel's enable bit in the upper byte: 2 raised to the Level1 channel number, shifted
 * left 8 and printed as four hex digits. Channel 1 gives 0200.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22CSIHigher8bitTagCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		int enableValue = (int)Math.pow(2,Double.parseDouble(channel));
		
		return String.format(Locale.ENGLISH,"%04X",(enableValue<<8));
	}
}
