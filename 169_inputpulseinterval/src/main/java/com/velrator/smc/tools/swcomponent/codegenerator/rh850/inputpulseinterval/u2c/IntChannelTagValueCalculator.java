/*
 * Maps the allocatable's Level0 unit and Level1 channel to an integer tag value, using one formula
 * per unit and, on unit 0, one per channel parity.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class IntChannelTagValueCalculator.
 */
public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {
		int intChannel = 0;
		int unit = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		// On unit 0, even channels up to 6 give 10 + channel/2 (channel 4 gives 12). Higher even
		// channels give 19 + channel/2 (8 gives 23). Odd channels give 149 + (channel-1)/2 (5
		// gives 151).
		if (unit == 0) {
			if (channel % 2 == 0) {
				if (channel <= 6) {
					intChannel = 10 + channel / 2;
				} else {
					intChannel = 19 + channel / 2;
				}
			} else
				intChannel = 149 + (channel - 1) / 2;
		}
		else if (unit == 1) {
			// Channel 3 on unit 1 gives 160.
			intChannel = 157 + (channel);
		}
		else if (unit == 2) {
			intChannel = 378 + channel;
		}
		
		// Units other than 0, 1 and 2 keep the initial 0, so the tag reads "0".
		return String.valueOf(intChannel);
	}

}
