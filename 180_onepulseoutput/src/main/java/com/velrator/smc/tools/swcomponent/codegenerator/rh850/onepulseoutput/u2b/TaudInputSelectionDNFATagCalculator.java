package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		Allocatable allocatableN = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelN = allocatableN.getChannel(ChannelLevel.Level0);
		int intchannelN = Integer.parseInt(channelN);
		// Level0 value 2 yields "16". A non-numeric channel string makes Integer.parseInt throw
		// NumberFormatException.
		value = String.valueOf(intchannelN + 14);
		return value;	
}}
