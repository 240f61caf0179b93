/*
 * Produces the register bit mask for the allocatable's level-1 channel as four uppercase hex
 * digits, by parsing the channel as a number and raising 2 to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The channel definition of register tag value calculator
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Get tag value
     */
    @Override
    public String getValue() {

        String channelValue = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Example: channel "3" gives 2^3 = 8, formatted as "0008"; channel "7" gives 128,
        // formatted as "0080".
        int value = (int) Math.pow(2.0, Double.parseDouble(channelValue));
        
        return String.format(Locale.ENGLISH, "%04X", value);
    }

}
