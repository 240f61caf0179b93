package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * If channelNo is 1 or 3 then support 16 bits and 8bits mode.
 * If channelNo is others then only support 16 bits mode.
 */
public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Same channels that SAP5DelayCount leaves with CK2, CK3 and ModeSetting unmasked.
		if (!channel.equals("1") && !channel.equals("3")) {
			return false;
		}
		return true;
	}
}
