/*
 * Turns the Level1 channel into a one-bit mask shifted into the high byte, as four uppercase hex
 * digits. Channel "3" gives 8 << 8 = 0x800, output "0800".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)) << 8);
	}
}
