/*
 * Tag value calculator that outputs the allocatable's Level1 channel number minus 8 as a decimal
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Throws NumberFormatException when the channel is not a decimal integer; channel "10"
		// gives "2", and channels below 8 give negatives, such as "-3" for "5".
		int intchannelm = Integer.parseInt(channelm);
		value = String.valueOf(intchannelm - 8);
		return value;
	}
}
