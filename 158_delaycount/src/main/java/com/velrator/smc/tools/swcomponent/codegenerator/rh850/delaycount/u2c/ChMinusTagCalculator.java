/*
 * Computes a tag value as the Level1 channel number minus 8 and returns it as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {


	@Override
	public String getValue() {
		Allocatable allocatabel = this.getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelm = allocatabel.getChannel(ChannelLevel.Level1);
		// Channel 10 gives "2" and channel 3 gives "-5", because no lower bound is applied; a
		// non-numeric channel makes parseInt throw NumberFormatException.
		int intchannelm = Integer.parseInt(channelm);
		value = String.valueOf(intchannelm - 8);
		return value;
	}

}
