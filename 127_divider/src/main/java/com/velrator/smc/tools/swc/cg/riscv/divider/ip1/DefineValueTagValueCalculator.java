package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * @brief Calculator for the channel bit value (2 to the power of the channel number).
 *
 */

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator
{
    /**
     * @see ITagValueCalculator#getValue()
     */
    @Override
    public String getValue()
    {
        // Channel 3 gives 2^3 = 8, formatted as "0008". %04X is only a minimum width, so channel
        // 16 gives "10000".
        String channelnumb = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        return String.format(Locale.ENGLISH, "%04X", (int)
                Math.pow(2, Double.parseDouble(channelnumb)));
    }
}
