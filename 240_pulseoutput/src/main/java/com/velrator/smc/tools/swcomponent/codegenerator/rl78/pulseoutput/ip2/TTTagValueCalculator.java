/*
 * Builds a tag value naming the stop-trigger bit of the timer channel allocated at Level1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TTTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "12" gives 2^12 = 4096, four-digit hex "1000", so "_1000_TAU_CH12_STOP_TRG_ON";
		// a non-numeric channel makes parseDouble throw.
		return "_" + String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_STOP_TRG_ON";
	}

}
