/*
 * Makes a binding condition effective only when the level-1 channel string is exactly "1" or "3",
 * the same test as Support8BitCondition.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition {


	@Override
	protected boolean calculateEffective() {
		// if allocatable channel level1 =1 or 3
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3")) {
			return true;
		} else {
			return false;
		}
	}
}
