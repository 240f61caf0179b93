/*
 * Gives a tag value as a one-bit mask, 2 to the power of the Level1 channel, in two uppercase hex
 * digits. For example, channel "5" gives 32, printed "20".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		String Channel1=this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int comparedValue = (int)Math.pow(2, Double.parseDouble(Channel1));
		return String.format(Locale.ENGLISH, "%02X",comparedValue);
	}

}
