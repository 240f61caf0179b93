/*
 * Returns two uppercase hex digits equal to 255 minus 2 to the power of the level-2 channel. For
 * example, channel "3" gives 255 - 8 = 247, which is "F7".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PFOE0TagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		int value = (int) (255-Math.pow(2, Double.parseDouble(channel)));
		return String.format(Locale.ENGLISH,"%02X", value);
	}

}
