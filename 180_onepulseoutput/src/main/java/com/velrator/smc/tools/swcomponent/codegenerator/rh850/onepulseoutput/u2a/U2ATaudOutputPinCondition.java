/*
 * Counts as effective when the allocatable's project platform has a TAUD out pin for its Level0
 * unit and Level1 channel, as decided by U2ATAUOptionPinTools.hasTaudOutPin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class U2ATaudOutputPinCondition extends AbstractComplexCondition {
	protected boolean calculateEffective() {
		U2ATAUOptionPinTools tools = new U2ATAUOptionPinTools();
		return tools.hasTaudOutPin(getAllocatalbe().getProject(),getAllocatalbe()
				.getChannel(ChannelLevel.Level0),getAllocatalbe().getChannel(ChannelLevel.Level1));
	}
}
