/*
 * Computes a tag value by parsing the Level1 channel of the tag's peer allocatable as a decimal
 * integer and subtracting 8, so channel "12" yields "4" and channel "3" yields "-5".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int Channelm = Integer.parseInt(channelm);

		value = String.valueOf(Channelm - 8);

		return value;
	}
}
