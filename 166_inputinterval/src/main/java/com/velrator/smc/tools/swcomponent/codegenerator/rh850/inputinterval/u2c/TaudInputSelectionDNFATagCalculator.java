/*
 * Produces a tag value by adding 14 to the allocatable's Level0 channel number and returning it as
 * a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaudInputSelectionDNFATagCalculator
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		// tag content obj
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String value = "";
		// get channel number
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		int intchanneln = Integer.parseInt(channeln);
		
		// Example: Level0 "1" gives "15"; a non-numeric Level0 value makes parseInt throw
		// NumberFormatException first.
		value = String.valueOf(intchanneln + 14);
		
		return value;
	}
	

}
