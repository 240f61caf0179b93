/*
 * Produces a two-digit uppercase hex value equal to 4 times 2 raised to the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OperTagValueCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        // Channel "0" gives 4, printed "04", and "1" gives 8, printed "08". A non-numeric channel
        // makes parseDouble throw NumberFormatException.
        int level = (int) Math.pow(2, Double.parseDouble(channel)) * 4;
        return String.format(Locale.ENGLISH, "%02X", level);
    }

}
