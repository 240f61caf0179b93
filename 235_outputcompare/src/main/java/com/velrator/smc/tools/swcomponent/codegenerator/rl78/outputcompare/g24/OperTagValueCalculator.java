/*
 * Formats a two-digit uppercase hex value derived from the unit channel, used as a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OperTagValueCalculator  extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		// The cast applies to the power before the multiply. Channel "0" gives 1*4 = 4, shown as
		// "04", and channel "1" gives 2*4 = 8, shown as "08".
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)) * 4);
	}
}
