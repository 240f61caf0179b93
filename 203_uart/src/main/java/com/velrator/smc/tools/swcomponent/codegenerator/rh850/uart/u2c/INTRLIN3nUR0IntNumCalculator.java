/*
 * Computes a tag value from the allocatable's Level0 channel, parsed as an integer; a non-numeric
 * channel throws NumberFormatException. A separate formula applies to each channel band. Channels
 * 19 to 22, channels above 23 and negative channels fall through and return an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTRLIN3nUR0IntNumCalculator extends AbstractTagValueCalculator{
	private static final int BASE_NUM = 174;
	private static final int SPAN_FIVE = 5;
	private static final int SPAN_FOUR = 4;

	public String getValue() {
		int channel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		String value = "";
		if(channel >= 0 && channel <= 4) {
			value = Integer.toString(BASE_NUM + channel * SPAN_FIVE);
		} else if(channel > 4 && channel <= 6) {
			// The step drops from 5 to 4 here: channel 5 gives 174+25-1 = 198, and channel 6 gives
			// 174+30-2 = 202.
			value = Integer.toString(BASE_NUM + channel * SPAN_FIVE - (channel -4));
		} else if(channel > 6 && channel <= 10) {
			// For example, channel 10 gives 395+3*4 = 407.
			value = Integer.toString(395 + (channel - 7) * SPAN_FOUR);
		} else if(channel > 10 && channel <= 14) {
			value = Integer.toString(494 + (channel - 11) * SPAN_FOUR);
		} else if(channel > 14 && channel <= 18) {
			value = Integer.toString(569 + (channel - 15) * SPAN_FOUR);
		} else if(channel == 23) {
			value = Integer.toString(206);
		}
		return value;
	}

}
