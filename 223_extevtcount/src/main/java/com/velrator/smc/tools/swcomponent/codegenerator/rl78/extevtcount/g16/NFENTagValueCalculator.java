/*
 * Produces a two-digit uppercase hexadecimal bit mask for the allocated Level1 channel, computed
 * as 2 raised to the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        String channelMn = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        int channelNum = (int)Math.pow(2, Double.parseDouble(channelMn));  // bit mask of channel mn
        
        // Channel "5" gives 32, formatted "20"; masks above FF print more than two digits.
        return String.format(Locale.ENGLISH,"%02X", channelNum);
    }
}
