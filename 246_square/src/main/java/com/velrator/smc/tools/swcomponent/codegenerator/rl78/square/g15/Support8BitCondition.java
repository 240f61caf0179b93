/*
 * Binding condition true only for channels 1 and 3, the same pair for which G15Square leaves
 * ModeSetting unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {		
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

		return channel.equals("1") || channel.equals("3");	// 1,3 support 8 bits mode.
	}

}
