/*
 * Computes the interrupt number tag from the unit (Level0) and the channel (Level1). Each unit
 * adds the channel to its own base offset. Unit 0 places even and odd channels in separate ranges,
 * and unit 3 chooses one of three ranges from the interruptNumber option's selection. Any other
 * unit, or an unmatched selection, leaves the result at 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		// The option is fetched for every unit but is only read in the unit 3 branch.
		IOption option = source.getOption("interruptNumber");
		int intChannel = 0;
		int unit = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		if (unit == 0) {// UNIT = 0
			if (channel % 2 == 0) {// even channels
				// Ch0-Ch6
				if (channel <= 6) {
					// Even channels step by two, so channel 4 gives 12, and channel 8 in the else
					// branch gives 19 + 4 = 23.
					intChannel = 10 + channel / 2;
				} else {
					// Ch8-Ch14
					intChannel = 19 + channel / 2;
				}
			} else {
				// Odd channels map to consecutive numbers: channel 1 gives 320 and channel 5 gives
				// 322.
				intChannel = 320 + (channel - 1) / 2;
			}
		} else if (unit == 1) {// UNIT = 1
			// Channel 3 on unit 1 gives 331.
			intChannel = 328 + channel;
		} else if (unit == 2) {// UNIT = 2
			intChannel = 344 + channel;
		} else if (unit == 3) {// UNIT = 3
			switch (option.getSelection().getId()) {
			case "num1":
				intChannel = 379 + channel;
				break;
			case "num2":
				intChannel = 505 + channel;
				break;
			case "num3":
				// Ch0-Ch11
				if (channel < 12) {
					// Channel 11 gives 804, and channel 12 jumps to 817, so channels 12 and above
					// are shifted by an extra 12.
					intChannel = 793 + channel;
				} else {
					// Ch12 and above
					intChannel = 805 + channel;
				}
				break;
			// An unmatched selection falls through and returns "0".
			default:
			}
		}
		return String.valueOf(intChannel);
	}
}
