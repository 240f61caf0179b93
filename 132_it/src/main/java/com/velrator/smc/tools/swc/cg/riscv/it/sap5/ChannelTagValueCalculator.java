/*
 * Produces a four-digit uppercase hex mask with one bit set at the position given by the Level1
 * channel number, like ChannelH8TagValueCalculator but without the byte shift.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The type channel tag value calculator.
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue()
    {
        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Channel "3" gives (int) 2^3 = 8, formatted as "0008".
        String retv = String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(Chvalue)));
            return retv;
    }

}
