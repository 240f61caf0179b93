/*
 * Computes a tag value as 360 plus four times the level-0 channel number plus the level-1 channel
 * number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUJIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// For example, level-0 channel "2" and level-1 channel "1" give 360+8+1 = 369; non-numeric
		// channel text throws NumberFormatException.
		int tagintchannel =360+Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0))*4+Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		return Integer.toString(tagintchannel);
	}


}
