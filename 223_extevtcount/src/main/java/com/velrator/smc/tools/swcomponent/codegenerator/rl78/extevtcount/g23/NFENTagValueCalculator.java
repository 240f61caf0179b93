/*
 * Produces a tag value of 2 raised to the level 1 channel number, written as at least two
 * uppercase hex digits; e.g. channel "5" gives 32 and "20", and channel "0" gives "01".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		/* Get value of channel level */
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
