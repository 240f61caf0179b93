/*
 * A binding condition that is effective only when the Level1 channel is "2", "4" or "6". Every
 * other channel yields false.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (!channel.equals("2") && !channel.equals("4") && !channel.equals("6")) {
			return false;
		}
		return true;
	}
}
