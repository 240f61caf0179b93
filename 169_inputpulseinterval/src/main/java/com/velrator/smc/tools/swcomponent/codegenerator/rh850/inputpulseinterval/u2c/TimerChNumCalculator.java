/*
 * Returns the Level1 channel number modulo 4 as the tag value, so each block of four channels maps
 * to 0–3; channel 6 yields "2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class TimerChNumCalculator.
 */
public class TimerChNumCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		
		// Java's % keeps the sign of the dividend, so a negative channel would give a negative
		// remainder.
		String value = String.valueOf(intchannelm % 4);

		return value;
	}
}
