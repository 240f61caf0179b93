/*
 * Builds a tag value naming the start-trigger bit of the timer channel allocated at Level1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TSTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "5" gives 2^5 = 32, four-digit hex "0020", so "_0020_TAU_CH5_START_TRG_ON"; a
		// non-numeric channel makes parseDouble throw.
		return "_" + String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_START_TRG_ON";	}

}
