/*
 * Picks the analog output enable value for tag "tagAnalogEn" from the Level0 channel. Channels "0"
 * and "1" have their own values, and any other channel string, such as "2", falls through to the
 * DA2 value. Any other tag ID yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class OutputTagAnalogEn extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String tagID = getTag().getId();
		if(tagID.equals("tagAnalogEn")){
			if(channel.equals("0")){
				return "_01_DA0_ANO0_ENABLE";
			}
			else if(channel.equals("1"))
			{
			    return "_02_DA1_ANO1_ENABLE";
			}
			else
			{
			    return "_04_DA2_ANO2_ENABLE";
			}
		}
        else
            return null;
    }
}
