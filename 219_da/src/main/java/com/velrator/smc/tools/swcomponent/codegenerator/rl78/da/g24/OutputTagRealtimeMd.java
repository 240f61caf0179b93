/*
 * Picks the realtime conversion mode value for tag "tagRealtimeMd" from the Level0 channel.
 * Channels "0" and "1" map to their own values, and any other channel string, such as "2", falls
 * through to the DA2 value. Any other tag ID returns null, so this calculator only fills that one
 * tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class OutputTagRealtimeMd extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String tagID = getTag().getId();
        if(tagID.equals("tagRealtimeMd")){
            if(channel.equals("0")){
                return "_01_DA0_CONVERSION_MODE_RTO";
            }
            else if(channel.equals("1"))
            {
                return "_02_DA1_CONVERSION_MODE_RTO";
            }
            else
            {
                return "_04_DA2_CONVERSION_MODE_RTO";
            }
        }
        else
            return null;
    }
}
