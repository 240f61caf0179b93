/*
 * Produces a four-digit uppercase hex mask for the Level1 channel, with the channel's bit moved
 * into the upper byte.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The type channel h 8 tag value calculator.
 */
public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator
{

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue()
    {
        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Channel "3" gives 2^3 = 8, shifted left by 8 to 0x800 and formatted as "0800"; a
        // non-numeric channel throws NumberFormatException.
        String retv = String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(Chvalue)) << 8);
            return retv;
    }

}
