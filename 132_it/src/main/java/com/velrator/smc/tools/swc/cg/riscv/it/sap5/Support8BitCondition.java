/*
 * Makes a binding condition effective only when the level-1 channel string is exactly "1" or "3",
 * e.g. "01" does not match.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {


	@Override
	protected boolean calculateEffective() {
		// current channel=1 or 3
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		} else {
			return false;
		}
	}
}
