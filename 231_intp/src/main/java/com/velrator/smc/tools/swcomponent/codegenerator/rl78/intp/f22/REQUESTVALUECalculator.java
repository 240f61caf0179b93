/*
 * Builds the request-disable tag value for an INTP channel: an underscore, a two-digit hex mask
 * with its bit at position channel minus 4, then the channel's request-disabled name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class REQUESTVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// Channels 4, 5 and 6 give masks 01, 02 and 04, for example "_04_INTP6_REQUEST_DISABLED";
		// for a channel below 4, the int cast truncates the fractional power to 0.
		int bit = (int) Math.pow(2, Double.parseDouble(channel) - 4);
		return "_" + String.format(Locale.ENGLISH, "%02X", bit)
				+ F22Constants.REQUESTDISABLE.replace("#n", channel);
	}

}
