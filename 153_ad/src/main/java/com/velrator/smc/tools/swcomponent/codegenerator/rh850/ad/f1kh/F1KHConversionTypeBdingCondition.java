/*
 * Binding condition that is effective only when the Level1 channel of the allocatable is "33",
 * "34" or "35".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * condition of bindings : conversionTypebinding
 */
public class F1KHConversionTypeBdingCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (!channel.equals("33") && !channel.equals("34") && !channel.equals("35")) {
			return false;
		}
		return true;
	}

}
