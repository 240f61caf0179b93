/*
 * Produces a tag value from the allocatable's Level1 channel number, shifted down by eight and
 * returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * ChMinusTagCalculator
 */
public class ChMinusTagCalculator extends AbstractTagValueCalculator{


	@Override
	public String getValue() {
		// tag content obj
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		// Example: channel "10" gives "2" and channel "5" gives "-3"; a non-numeric channel makes
		// parseInt throw NumberFormatException.
		value = String.valueOf(intchannelm - 8);
		
		return value;
	}
	
}
