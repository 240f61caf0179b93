/*
 * Builds a tag value naming the output-enable bit of the timer channel allocated at Level2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TOETagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		// Channel "3" gives 2^3 = 8, four-digit hex "0008", so "_0008_TAU_CH3_OUTPUT_ENABLE"; a
		// non-numeric channel makes parseDouble throw.
		return "_" + String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_OUTPUT_ENABLE";
	}

}
