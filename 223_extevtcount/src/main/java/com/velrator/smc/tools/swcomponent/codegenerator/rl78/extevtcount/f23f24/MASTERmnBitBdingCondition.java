/*
 * Binding condition that is effective only when the Level1 channel of the allocatable is 2, 4 or
 * 6; any other value gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * Master channel MnMASTER bit binding condition for TAU.
 * 
 */
public class MASTERmnBitBdingCondition extends AbstractComplexCondition {

	protected boolean calculateEffective() {
		String master = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// equals is called on the channel string itself, so a null channel throws
		// NullPointerException.
		if (!master.equals("2") && !master.equals("4") && !master.equals("6") ) {
			return false;
		}
		return true;
	}
}
