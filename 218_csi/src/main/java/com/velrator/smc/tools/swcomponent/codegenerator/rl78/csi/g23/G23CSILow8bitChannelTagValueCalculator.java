/*
 * Turns the Level1 channel number into a single set bit in the low byte, printed as four hex
 * digits. For example, channel "3" gives 8, printed as "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23CSILow8bitChannelTagValueCalculator extends
		AbstractTagValueCalculator {
	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%04X",((int)Math.pow(2, Double.parseDouble(channel))));
	}
}
