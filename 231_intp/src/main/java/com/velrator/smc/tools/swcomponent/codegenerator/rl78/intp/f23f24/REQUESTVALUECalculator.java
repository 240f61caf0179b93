/*
 * Builds the request-disable tag value for an F23/F24 INTP channel: an underscore, a two-digit hex
 * mask with its bit at channel minus 4, then the channel's request-disabled name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class REQUESTVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// Channel 5 gives 2^1 = 2 and "_02_INTP5_REQUEST_DISABLED"; channels 4 and 6 give 01 and
		// 04, and the int cast truncates any fractional power.
		int bit = (int) Math.pow(2, Double.parseDouble(channel) - 4);
		return "_" + String.format(Locale.ENGLISH, "%02X", bit)
				+ F23F24Constants.REQUESTDISABLE.replace("#n", channel);
	}

}
