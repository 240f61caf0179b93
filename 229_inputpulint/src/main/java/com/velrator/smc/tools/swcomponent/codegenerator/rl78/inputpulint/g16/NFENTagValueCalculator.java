/*
 * Computes 2 to the power of the channel number as two uppercase hex digits. Channel 3 gives 8,
 * written "08", and channel 6 gives 64, written "40".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String strChannel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);		
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(strChannel)));
	}
}
