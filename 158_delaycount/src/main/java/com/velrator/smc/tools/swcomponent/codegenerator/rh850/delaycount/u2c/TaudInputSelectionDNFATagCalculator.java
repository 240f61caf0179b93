/*
 * Produces a tag value equal to the Level0 value plus 14, as a string; the Level1 channel is not
 * read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Description Taud Input Selection DNFA index value tag generator
 *
 */

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {


	@Override
	public String getValue() {
		Allocatable allocatabel = this.getTag().getPeers().getAllocatalbe();
		String value = "";
		String channeln = allocatabel.getChannel(ChannelLevel.Level0);
		int intchanneln = Integer.parseInt(channeln);
		// Level0 "1" yields "15"; a non-numeric value makes parseInt throw NumberFormatException.
		value = String.valueOf(intchanneln + 14);
		return value;
	}

}
