/*
 * Produces the tag value as the Level0 unit number plus 14, so unit 0 gives "14" and unit 2 gives
 * "16". A non-numeric unit string makes parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		String channeln = alloc.getChannel(ChannelLevel.Level0);
		int intchanneln = Integer.parseInt(channeln);
		String value = String.valueOf(intchanneln+14);
		return value;
	}

}
