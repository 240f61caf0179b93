/*
 * Gives the tag an interrupt number as a decimal string, worked out from the level-0 channel of
 * the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/***
 * The INTRLIN3nUR2IntNumCalculator class extends AbstractTagValueCalculator class.
 * 
 * Used to calculate the value of INTRLIN3nUR2.
 */
public class INTRLIN3nUR2IntNumCalculator extends AbstractTagValueCalculator {

	private static final int BASE_NUM = 280;
	private static final int SPAN = 4;
	
	/**
	 * Channel "1" gives 280 + 1 * 4 = 284. The channel must parse as an int, or parseInt throws
	 * NumberFormatException.
	 */
	public String getValue() {
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		return Integer.toString(BASE_NUM + channel * SPAN);
	}

}
