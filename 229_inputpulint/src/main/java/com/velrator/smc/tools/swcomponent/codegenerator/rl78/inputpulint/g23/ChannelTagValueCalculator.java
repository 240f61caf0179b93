package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Set channel tag value
 *
 * The class calculate tag value according to channel
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Example: Level1 channel "3" gives 2^3 = 8, formatted as "0008"; channel "7" gives "0080". A
     * non-numeric channel makes parseDouble throw.
     */
    @Override
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // channel bit mask (1 << channel) as four hex digits
        return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
}
