/*
 * Computes a tag value as a one-bit mask from the Level1 channel: 2 raised to the channel number,
 * as four uppercase hex digits, so channel "3" gives 8, printed "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String Channel1=this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int comparedValue = (int)Math.pow(2, Double.parseDouble(Channel1));
		return String.format(Locale.ENGLISH, "%04X",comparedValue);
	}

}
