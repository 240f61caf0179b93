/*
 * Parses the allocatable's Level0 unit number as a decimal integer and adds fourteen, so unit "2"
 * yields "16". A non-numeric value makes Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		int intchanneln = Integer.parseInt(channeln);
		String value = String.valueOf(intchanneln + 14);
		return value;
	}


}
