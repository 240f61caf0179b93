/*
 * Returns hasPIPC for the allocatable's level-1 channel unless that channel is "27" or "40", in
 * which case the tag value is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPIPCisExistCalculator extends AbstractTagValueCalculator {
	private static final String HAVEPIPC = "hasPIPC";

	public String getValue() {
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
		String channel = allocator.getChannel(ChannelLevel.Level1);
		if("27".equals(channel)||"40".equals(channel))
			return "";
		else
			return HAVEPIPC;
	}
}
