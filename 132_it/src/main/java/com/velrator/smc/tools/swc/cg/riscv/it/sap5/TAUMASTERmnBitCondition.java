/*
 * Makes a binding condition effective only when the level-1 channel string is exactly "2", "4" or
 * "6"; any other channel, including "0", gives false.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition {


	@Override
	protected boolean calculateEffective() {
		// current channel=2 or 4 or 6
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
			return true;
		} else {
			return false;
		}
	}
}
