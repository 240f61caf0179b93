/*
 * Turns the Level1 channel of the tag's peer allocatable into a single-bit mask.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*
* @description : Calculate the channel bit mask as a 2-digit hex value
*/
public class NFENTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Example: "2" gives 4, formatted "04". %02X only sets a minimum width, so "8" gives 256,
		// formatted "100".
		return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2.0D, Double.parseDouble(channel)));
	}

}
