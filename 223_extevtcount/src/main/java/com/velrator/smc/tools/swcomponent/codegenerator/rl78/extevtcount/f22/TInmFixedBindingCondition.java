/*
 * Makes this binding effective for unit "0" with level-1 channel "0" through "3"; other units or
 * channels fall through to false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TInmFixedBindingCondition extends AbstractComplexCondition {
	protected boolean calculateEffective() {
		F22ExtEvtCount evtCount = (F22ExtEvtCount) getAllocatalbe();
		String unit = evtCount.getChannel(ChannelLevel.Level0);
		String channel = evtCount.getChannel(ChannelLevel.Level1);
		if ("0".equals(unit)) {
			// The switch requires a non-null channel once the unit is "0".
			switch (channel) {
			case "0":
			case "1":
			case "2":
			case "3":
				return true;
			}
		}
		return false;
	}
}
