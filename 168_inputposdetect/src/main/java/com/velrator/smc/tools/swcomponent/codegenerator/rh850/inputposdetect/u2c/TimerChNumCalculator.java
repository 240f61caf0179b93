/*
 * Gives a TAUD tag the channel number (Level1) reduced modulo 4, as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2C timer channel number tag calculator, returns the channel number modulo 4.
 */
public class TimerChNumCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		// Channel 6 gives "2" and channel 13 gives "1"; a non-numeric channel makes parseInt throw
		// NumberFormatException.
		value = String.valueOf(intchannelm % 4);
		return value;
	}
}
