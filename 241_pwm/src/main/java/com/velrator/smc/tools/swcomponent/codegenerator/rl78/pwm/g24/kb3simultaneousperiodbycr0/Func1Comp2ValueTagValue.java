/*
 * Gives a tag the function-1 comparator-2 enable macro name, chosen by the Level1 channel of the
 * tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class Func1Comp2ValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		String channel = optionSource.getAllocatable().getChannel(
				ChannelLevel.Level1);
		// Channel "0" gets the _0040 macro, and every other channel, for example "1" or "2", gets
		// the _0020 macro.
		if (channel.equals("0")) {
			return "_0040_KB3_FUNCTION1_COMP2_ENABLE";
		} else {
			return "_0020_KB3_FUNCTION1_COMP2_ENABLE";
		}
	}

}
