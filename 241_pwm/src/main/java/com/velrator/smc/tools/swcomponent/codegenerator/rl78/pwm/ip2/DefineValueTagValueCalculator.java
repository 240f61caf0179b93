/*
 * Builds a tag of "_" plus 2 raised to the level-1 channel number, written as at least four
 * upper-case hex digits; channel "3" gives "_0008" and channel "0" gives "_0001".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator  extends AbstractTagValueCalculator{

	public  String getValue() {
		
		String channel=getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		return  "_"+String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2.00, (Double.parseDouble(channel))));  
		
		
	}

}
