/*
 * Parses the allocatable's Level1 channel as a decimal integer, subtracts eight and returns the
 * result as a string; channel "12" yields "4".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// A channel that is not a decimal integer makes Integer.parseInt throw
		// NumberFormatException. Channels below 8 give a negative result.
		int intchannelm = Integer.parseInt(channelm);
		String value = String.valueOf(intchannelm - 8);
		return value;
	}
}
