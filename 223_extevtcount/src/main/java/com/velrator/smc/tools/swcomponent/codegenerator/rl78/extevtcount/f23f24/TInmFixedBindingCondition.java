/*
 * Condition effective only on an RL78F23 device with Level0 channel 0 and Level1 channel 0 through
 * 3; the switch is reached only after both checks pass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TInmFixedBindingCondition extends AbstractComplexCondition {

	protected boolean calculateEffective() {
		// The cast requires the allocatable to be an F23F24ExtEvtCount, otherwise
		// ClassCastException is thrown.
		F23F24ExtEvtCount extCount = (F23F24ExtEvtCount)getAllocatalbe();
		String ck00 = extCount.getChannel(ChannelLevel.Level0);
		String channel = extCount.getChannel(ChannelLevel.Level1);
		if(extCount.isDevice("RL78F23") && "0".equals(ck00)){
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
