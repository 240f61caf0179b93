/*
 * Returns an underscore plus the one-bit mask of the slave's Level2 channel as 4-digit hex:
 * channel 3 gives "_0008" and channel 7 gives "_0080".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveDefineValueTagCalculator extends AbstractTagValueCalculator{
	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		return "_"+String.format(Locale.ENGLISH,"%04X", (int) Math.pow(2,Double.parseDouble(channel)));
	}
}
