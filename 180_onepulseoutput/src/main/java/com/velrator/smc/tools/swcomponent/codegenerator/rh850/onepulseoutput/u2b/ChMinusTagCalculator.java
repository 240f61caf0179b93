/*
 * Computes a tag value from the allocatable's Level1 channel. It parses that channel as an
 * integer, subtracts 8 and returns the difference as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatableM = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelM = allocatableM.getChannel(ChannelLevel.Level1);
		int intchannelM = Integer.parseInt(channelM);

		/* channel index relative to channel 8 */
		value = String.valueOf(intchannelM-8);
		return value;
	}
}
