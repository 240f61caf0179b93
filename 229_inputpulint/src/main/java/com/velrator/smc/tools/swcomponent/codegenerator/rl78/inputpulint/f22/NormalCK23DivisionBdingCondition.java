/*
 * This binding condition is effective for every unit except unit 1, where the unit is the
 * allocatable's Level0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class NormalCK23DivisionBdingCondition extends
		AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		// The cast throws ClassCastException when the allocatable is not an F22InputPulInt.
		F22InputPulInt InputPulInt=(F22InputPulInt) getAllocatalbe();
		String unit=InputPulInt.getChannel(ChannelLevel.Level0);
		// A null unit also counts as effective.
		return !"1".equals(unit);
	}

}
