/*
 * Names the cross-disabled tag value, pairing this channel with the one numbered one lower.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2AXDTDisableTagCalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		// get the allocatable component
		String channelno = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level2);
		// Channel "3" gives "_DTM_CH3_AND_CH2_CROSS_DISABLED"; the Level2 value must be numeric.
		int channelupno = Integer.parseInt(channelno) - 1;
		return "_DTM_CH#n_AND_CH#y_CROSS_DISABLED"
				.replace("#n", channelno)
				.replace("#y", String.valueOf(channelupno));
	}
}
