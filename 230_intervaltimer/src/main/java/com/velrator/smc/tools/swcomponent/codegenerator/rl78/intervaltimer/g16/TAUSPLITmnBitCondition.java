/*
 * Binding condition that is effective only when the level-1 channel is "1" or "3", the same
 * channels for which G16TAUIntervaltimer keeps CK2 and CK3 in 16-bit mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition{
	protected boolean calculateEffective() {
		String k = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (!(k.equals("1") || k.equals("3"))) {
			return false;
		}
		
		return true;
	}
}
