/*
 * Gives the tag that U2ARIIC binds as interruptTI_numb its value from the level-0 channel of the
 * tag's allocatable. Channel "0", compared ignoring case, yields "687"; any other channel, null
 * included, yields "691".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ATINumbTagValueCalculator extends AbstractTagValueCalculator
{

    public U2ATINumbTagValueCalculator()
    {
        super();
    }

    @Override
    public String getValue()
    {
        String result = "687";
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        if ("0".equalsIgnoreCase(channel))
        {
            result = "687";
        }
        else
        {
            result = "691";
        }
        return result;
    }
}
