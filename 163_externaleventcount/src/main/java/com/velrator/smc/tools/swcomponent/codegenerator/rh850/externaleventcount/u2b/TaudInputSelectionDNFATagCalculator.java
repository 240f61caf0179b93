/*
 * Returns the Level0 unit number plus 14 as the tag value, so unit 2 gives "16". The unit must
 * parse as an integer, or NumberFormatException propagates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable =  this.getTag().getPeers().getAllocatalbe();
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		int intchanneln = Integer.parseInt(channeln);
		String value=String.valueOf(intchanneln+14);
		return value;
	}

}
