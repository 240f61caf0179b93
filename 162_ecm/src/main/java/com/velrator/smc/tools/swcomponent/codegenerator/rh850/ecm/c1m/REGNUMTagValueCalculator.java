/*
 * Gives the register index of an error source by integer-dividing its level-1 channel number by
 * 32. Channels 0 to 31 give 0 and channel 40 gives 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Register number of the error source (32 error sources per register).
 * 
 */
public class REGNUMTagValueCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The channel string must parse as an int, or Integer.parseInt throws
		// NumberFormatException.
		int regnum = Integer.parseInt(channelno)/32;
		return String.valueOf(regnum);
	}

}
