/*
 * Maps a G15 INTP channel number to a different number, returned as a string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate channel number of G15's INTP.
 * 
 */
public class ChannelNumberCalculator extends AbstractTagValueCalculator {

	/**
     * {@inheritDoc}
     */
	public String getValue() {
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		int channelnum = 0;
		// Channels up to 5 are shifted by one (0 becomes "1", 5 becomes "6"), channels 6 and 7 are
		// shifted by eight (6 becomes "14", 7 becomes "15"), and anything above 7 leaves the
		// default, "0".
		if(channel<=5){
			channelnum = 1 + channel;
		}else if(channel<=7){
			channelnum = 8 + channel;
		}
		return String.valueOf(channelnum);
	}
}
