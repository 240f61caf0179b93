/*
 * Turns the Level1 channel of the tag's peer allocatable into a single-bit mask, formatted as four
 * upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*
* @description : Calculate the channel bit mask as a 4-digit hex value
*/
public class ChannelTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The channel string is parsed as a number and used as the exponent of 2. For example "3"
		// gives 8, which formats as "0008".
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2.0D, Double.parseDouble(channel)));
	}

}
