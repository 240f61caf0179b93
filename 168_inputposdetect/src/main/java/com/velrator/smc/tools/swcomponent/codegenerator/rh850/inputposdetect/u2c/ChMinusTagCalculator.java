package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the Channel-8 value in PFS portFuncSelect peers, for example 
 * taud8 will get taudchninus value "0".
 */
public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	/**
	 * Override the parent getValue method.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Integer.parseInt throws NumberFormatException if the Level1 channel is not a plain
		// integer.
		int intchannelm = Integer.parseInt(channelm);
		// Channels below 8 give a negative result: channel 10 gives "2", channel 3 gives "-5".
		value = String.valueOf(intchannelm - 8);
		return value;
	}
}
