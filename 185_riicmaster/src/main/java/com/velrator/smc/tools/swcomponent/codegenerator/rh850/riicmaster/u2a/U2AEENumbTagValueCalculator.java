/*
 * Gives the interrupt-number tag that U2ARIIC binds as interruptEE_numb its value from the level-0
 * channel of the tag's allocatable. Channel "0", compared ignoring case, yields "685"; any other
 * channel, null included, yields "689".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2AEENumbTagValueCalculator extends AbstractTagValueCalculator
{

    public U2AEENumbTagValueCalculator()
    {
        super();
    }

    @Override
    public String getValue()
    {
        String result = "685";
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        if ("0".equalsIgnoreCase(channel))
        {
            result = "685";
        }
        else
        {
            result = "689";
        }
        return result;
    }
}
