/*
 * Produces a two-digit uppercase hex value equal to 2 raised to the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class StartTagValueCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        // Channel "0" gives 1, printed "01", and "1" gives 2, printed "02". Locale.ENGLISH keeps
        // the hex digits ASCII whatever the default locale is.
        int level = (int) Math.pow(2, Double.parseDouble(channel));
        return String.format(Locale.ENGLISH, "%02X", level);
    }

}
