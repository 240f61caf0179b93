/*
 * Returns "INTC1" for level-0 channel "0" and "INTC2" for every other channel, including a null
 * channel, since "0".equals(null) is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class INTCNAMETagValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getAllocator().getChannelLevel0();
        if ("0".equals(channel))
        {
            return "INTC1";
        }
        else
        {
            return "INTC2";
        }
    }
}
