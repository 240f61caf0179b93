/*
 * Gives the low byte of a channel bit mask: level-1 channel n sets bit n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23CSILow8bitChannelTagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		String channel  = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);				
		// Channel "3" gives 2^3 = 8, printed as four hex digits, "0008". The channel must parse as
		// a number.
		return String.format(Locale.ENGLISH,"%04X",((int)Math.pow(2, Double.parseDouble(channel))));
	}
}
