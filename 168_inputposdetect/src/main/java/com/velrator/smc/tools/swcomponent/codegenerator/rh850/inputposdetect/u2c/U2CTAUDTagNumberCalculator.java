/*
 * Produces a tag value: an interrupt number, as a decimal string, derived from the unit and
 * channel of the tag's peer allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CTAUDTagNumberCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		int unit = Integer.parseInt(allocatable
				.getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(allocatable
				.getChannel(ChannelLevel.Level1));

		// interrupt number derived from unit and channel
		int intNumber = 0;
		// For unit 0, even channels below 8 give 10 + channel/2, so channel 6 gives 13. Even
		// channels from 8 give 23 + (channel-8)/2, so 10 gives 24. Odd channels give 149 +
		// (channel-1)/2, so 5 gives 151. Unit 1 gives 157 + channel, and any other unit gives 378
		// + channel.
		if (unit == 0) {
			if ((channel % 2) == 0) {
				if (channel >= 8) {
					intNumber = 23 + (channel - 8) / 2;
				} else {
					intNumber = 10 + channel / 2;
				}
			} else {
				intNumber = 149 + (channel - 1) / 2;
			}
		} else if (unit == 1) {
			intNumber = 157 + channel;
		} else {
			intNumber = 378 + channel;

		}
		return String.valueOf(intNumber);
	}

}
