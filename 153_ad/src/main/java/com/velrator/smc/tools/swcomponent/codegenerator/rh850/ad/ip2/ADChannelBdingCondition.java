/*
 * Binding condition that is effective only when the allocatable's Level0 channel equals one of the
 * semicolon-separated channels given as its parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class ADChannelBdingCondition extends AbstractComplexCondition {
	private String[] channelsStr;
	
	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		// The base parse runs first; a parameter of "0;3" then yields the channel list {"0", "3"},
		// and an empty channel list makes the condition ineffective.
		channelsStr = parameter.split(";");
	}
	
	protected boolean calculateEffective() {
		if(channelsStr == null || channelsStr.length == 0) {
			return false;
		}
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);
		for(String channelStr : channelsStr) {
			if(channel.equals(channelStr)) {
				return true;
			}
		}
		return false;
	}
}
