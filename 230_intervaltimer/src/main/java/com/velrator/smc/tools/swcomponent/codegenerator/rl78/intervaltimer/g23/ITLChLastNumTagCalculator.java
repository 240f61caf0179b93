/*
 * Tag value calculator that returns the third character of the Level0 channel string, for example
 * 2 for channel 012; the channel must have at least three characters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ITLChLastNumTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String LastChar = channel.substring(2, 3);
		return LastChar;
	}

}
