package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag Value Calculator for High-Low measure Mini tool to calculate Channel value
 * of the composite driver and selected Channel.
 * 
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Get tag value which be determined by the option of this mini tool.
     * 
     * @return Channel number value
     */
    @Override
    public String getValue()
    {
        // The channel must be a decimal string, or parsing throws. The result has no "0x" prefix
        // and is padded to at least four digits, never cut. For example, channel 3 gives "0008".
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel_number --> 2 ^ Channel_number. For example: when channel is 1, result is 0x0002.
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
