/*
 * Derives a tag value from the level-1 channel of the allocatable behind the tag. A "0" returns
 * "_2000_KB3_FUNCTION2_COMP2_ENABLE", and any other value returns
 * "_1000_KB3_FUNCTION2_COMP2_ENABLE".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class Func2Comp2ValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// Only the exact string "0" takes the first branch; for example, "2" returns the _1000
		// constant.
		String operatingMode = optionSource.getAllocatable().getChannel(ChannelLevel.Level1);
		if(operatingMode.equals("0")){
			return "_2000_KB3_FUNCTION2_COMP2_ENABLE";
		}else{
			return "_1000_KB3_FUNCTION2_COMP2_ENABLE";
		}
	}

}
