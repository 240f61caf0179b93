/*
 * A binding condition that holds when the allocatable's level-0 channel equals one of the channel
 * ids listed, separated by semicolons, in the condition parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * AD channel binding condition
 */
public class ADChannelBdingCondition extends AbstractComplexCondition {

	private String[] channelsStr;

	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		// For example "0;2;5" gives {"0","2","5"}, so channel "2" matches and "3" does not.
		// Matching is on exact text, so "02" does not match "2".
		channelsStr = parameter.split(";");
	}

	@Override
	protected boolean calculateEffective() {
		// False when no parameter has been parsed yet.
		if (channelsStr == null || 0 == channelsStr.length)
			return false;

		String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);
		for (String channelStr : channelsStr) {
			if (channel.equals(channelStr))
				return true;
		}

		return false;
	}
}
