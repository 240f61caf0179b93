/*
 * Binding condition that is effective only when the allocatable's level-1 channel is "2", "4" or
 * "6"; any other value yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition{
	protected boolean calculateEffective() {
		String k = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (!(k.equals("2") || k.equals("4") || k.equals("6"))) {
			return false;
		}
		
		return true;
	}
}
