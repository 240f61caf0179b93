/*
 * Builds a tag value that is a one-hot bit mask for the allocatable's level-1 channel, printed as
 * four upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CSILower8bitTagCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue(){
		String channel=getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The channel string is the exponent, so channel "3" gives 2^3 = 8, formatted as "0008"; a
		// non-numeric channel makes parseDouble throw NumberFormatException.
		int mask=(int) Math.pow(2, Double.parseDouble(channel));
		String result=String.format(Locale.ENGLISH, "%04X", mask);
		return result;
	}
}
