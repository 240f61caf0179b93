/*
 * Produces a tag value of four hex digits with a single bit set at the position of the
 * allocatable's Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// The channel string is parsed as a number and 2 is raised to that power, so channel "3"
		// gives 8, formatted as "0008".
		return String.format(Locale.ENGLISH, "%04X",
				(int) (Math.pow(2, Double.parseDouble(channel))));
	}
}
