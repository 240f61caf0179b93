/*
 * Returns the third character of the level-0 channel as a tag value, so 012 gives 2. A channel
 * shorter than three characters makes substring throw.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ITLChLastNumTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String level0 = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		return level0.substring(2, 3);
	}
}
