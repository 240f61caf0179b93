/*
 * Works like the channel tag calculator, but writes the single-bit mask with at least two hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// Channel "3" gives "08"; channel "8" gives 256, printed "100", since the width is only a
		// minimum.
		final int value = (int) Math.pow(2, Double.parseDouble(channel));
		return String.format(Locale.ENGLISH, "%02X", value);
	}
	
}
