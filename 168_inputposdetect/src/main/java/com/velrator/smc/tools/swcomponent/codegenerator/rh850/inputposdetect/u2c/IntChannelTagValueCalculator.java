package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the interrupt number key in interrupt peers.
 */
public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Override the parent getValue method,
	 * For unit 0, even channels 0-6 map to 10-13, even channels 8-14 map to 23-26
	 * and odd channels map from 149 upwards.
	 * For unit 1 the number starts at 157, for other units at 378.
	 * 
	 */
	@Override
	public String getValue() {
		int interruptNumber = 0;
		
		int unit = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		// Unit 0 splits by parity: even channels fall into two runs, and odd channels share one
		// run from 149.
		if (unit == U2CInputPositionDetectionConstants.TAUD_CHANNEL_0) {
			if (channel % 2 == 0 ) {
				if (channel >= 8) {
					// Channel 12 gives 23 + 2 = 25, and channel 8 gives 23.
					interruptNumber = 23  + (channel - 8) / 2 ;
				} else {
					// Channel 6 gives 10 + 3 = 13.
					interruptNumber = 10  + channel / 2 ;
				}
			} else {
				// Channel 5 gives 149 + 2 = 151.
				interruptNumber = 149 + (channel - 1) / 2;
			}
			
		} else if (unit == U2CInputPositionDetectionConstants.TAUD_CHANNEL_1) {
			interruptNumber = 157 + channel;
		} else {
			// Every unit other than 0 and 1 lands here, units 2 and 3 included.
			interruptNumber = 378 + channel;
		}
		return String.valueOf(interruptNumber);
	}
}
