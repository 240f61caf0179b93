/*
 * Turns the Level1 channel of the tag's allocatable into a one-bit mask written as four uppercase
 * hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel "3" gives 2^3 = 8, formatted as "0008", and channel "7" gives "0080". A
        // non-numeric channel makes parseDouble throw.
        double  powValue = Math.pow(2, Double.parseDouble(channel));

        return String.format(Locale.ENGLISH, "%04X" , (int)powValue);
    }

}
