/*
 * Condition that is effective only for Level1 channels "1" and "3". SAP5ExtEvtCount keeps
 * ModeSetting unmasked for those same channels.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * used for controlling to make 8bit/16bit fields appear or not.
 */
public class Support8BitCondition extends AbstractComplexCondition {
	
	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3")){
			return true;
		}
		return false;
	}
}
