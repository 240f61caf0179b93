/*
 * This binding condition is effective only for unit 1 with channel 1 or 3. The unit and channel
 * are the allocatable's Level0 and Level1 channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SpecialCK23DivisionBdingCondition extends
		AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		F22InputPulInt InputPulInt=(F22InputPulInt) getAllocatalbe();
		String unit=InputPulInt.getChannel(ChannelLevel.Level0);
		String channel=InputPulInt.getChannel(ChannelLevel.Level1);
		if("1".equals(unit)){
			// A null channel throws NullPointerException here, but only when the unit is 1.
			switch(channel){
			case "1":
			case "3":
				return true;
			default:break;
			}
		}
		return false;
	}
	

}
