/*
 * Computes an interrupt number tag from the allocatable's two channel levels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptNumberTag extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		int channelNo0 = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channelNo1 = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		// Both channel strings must parse as decimal integers or parseInt throws; for example
		// Level0 "1" and Level1 "2" give 79 + 8 + 2 = 89.
		int interruptNo = 79 + 8 * channelNo0 + channelNo1;
		return Integer.toString(interruptNo);
	}
}
