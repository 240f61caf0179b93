/*
 * Computes a tag value from the allocatable's Level0 channel, parsed as an integer; a non-numeric
 * channel throws NumberFormatException. Every band yields two more than the UR0 calculator for the
 * same channel. Channels 19 to 22, channels above 23 and negative channels return an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTRLIN3nUR2IntNumCalculator extends AbstractTagValueCalculator{
	private static final int BASE_NUM = 176;
	private static final int SPAN_FIVE = 5;
	private static final int SPAN_FOUR = 4;

	public String getValue() {
		int channel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		String value = "";
		if(channel >= 0 && channel <= 4) {
			value = Integer.toString(BASE_NUM + channel * SPAN_FIVE);
		} else if(channel > 4 && channel <= 6) {
			// Channel 5 gives 176+25-1 = 200, and channel 6 gives 176+30-2 = 204.
			value = Integer.toString(BASE_NUM + channel * SPAN_FIVE - (channel -4));
		} else if(channel > 6 && channel <= 10) {
			// For example, channel 9 gives 397+2*4 = 405.
			value = Integer.toString(397 + (channel - 7) * SPAN_FOUR);
		} else if(channel > 10 && channel <= 14) {
			value = Integer.toString(496 + (channel - 11) * SPAN_FOUR);
		} else if(channel > 14 && channel <= 18) {
			value = Integer.toString(571 + (channel - 15) * SPAN_FOUR);
		} else if(channel == 23) {
			value = Integer.toString(208);
		}
		return value;
	}

}
