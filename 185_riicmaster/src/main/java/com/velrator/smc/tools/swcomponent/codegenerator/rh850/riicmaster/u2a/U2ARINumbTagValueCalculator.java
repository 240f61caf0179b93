/*
 * Gives the tag that U2ARIIC binds as interruptRI_numb its value from the level-0 channel of the
 * tag's allocatable. Channel "0", compared ignoring case, yields "686"; any other channel, null
 * included, yields "690".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ARINumbTagValueCalculator extends AbstractTagValueCalculator
{

    public U2ARINumbTagValueCalculator()
    {
        super();
    }

    @Override
    public String getValue()
    {
        String result = "686";
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        if ("0".equalsIgnoreCase(channel))
        {
            result = "686";
        }
        else
        {
            result = "690";
        }
        return result;
    }
}
