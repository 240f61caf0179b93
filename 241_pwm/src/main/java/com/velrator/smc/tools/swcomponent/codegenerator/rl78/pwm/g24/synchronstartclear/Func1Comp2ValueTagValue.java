/*
 * Resolves a tag value from the level-1 channel of the allocatable reached through the tag's
 * peers. A "0" gives "_0040_KB3_FUNCTION1_COMP2_ENABLE"; anything else gives
 * "_0020_KB3_FUNCTION1_COMP2_ENABLE".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class Func1Comp2ValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// The owning allocatable is reached through the tag's peers and its option-source adapter.
		// Only the exact string "0" takes the first branch.
		String operatingMode = optionSource.getAllocatable().getChannel(ChannelLevel.Level1);
		if(operatingMode.equals("0")){
			return "_0040_KB3_FUNCTION1_COMP2_ENABLE";
		}else{
			return "_0020_KB3_FUNCTION1_COMP2_ENABLE";
		}
	}

}
