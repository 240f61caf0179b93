/*
 * Builds the request-disable tag value as "_", then the two-digit uppercase hex value of 2 raised
 * to (channel - 4), then "_INTP<n>_REQUEST_DISABLED".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate INTP request.
 * 
 */
public class REQUESTVALUECalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// For example, channel "5" gives 2^1 = 2, so the result is "_02_INTP5_REQUEST_DISABLED";
		// channel 4 gives "_01" and channel 6 gives "_04".
		return "_"
				+ String.format(Locale.ENGLISH, "%02X",(int)(Math.pow(2,Double.parseDouble(channel)-4)))
				+ F25Constants.REQUESTDISABLE.replace("#n", channel);
	}
}
