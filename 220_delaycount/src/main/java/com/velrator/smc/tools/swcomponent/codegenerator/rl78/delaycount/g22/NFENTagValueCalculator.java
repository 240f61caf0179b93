/*
 * Produces a tag value from the level-1 channel's bit mask, 2 raised to the channel number,
 * printed as at least two upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
    
    public String getValue() {
        // Channel "5" gives 2^5 = 32, printed "20"; channel "0" gives "01".
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // bit mask of the channel as 2 hex digits
        return String.format(Locale.ENGLISH,"%02X",(int)Math.pow(2, Double.parseDouble(channel)));
    }
    
}
