/*
 * A binding condition that is effective only when the allocatable's Level0 ADC channel matches one
 * of the names in a semicolon-separated parameter; parseParameter fills the list and
 * calculateEffective compares against it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class ADChannelBdingCondition  extends AbstractComplexCondition
{

    /**
     * Channel list. the condition is effective iff the ADC channel is in this list.
     */
    private String[] channelsStr;

    @Override
    protected void parseParameter(String parameter)
    {
        super.parseParameter(parameter);

        // A parameter of "A;B" yields {"A","B"}, while an empty parameter yields one empty entry
        // rather than an empty array.
        channelsStr = parameter.split(";");
    }

    @Override
    protected boolean calculateEffective()
    {
        if ((channelsStr == null) || (channelsStr.length == 0))
        {
            return false;
        }

        String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);

        for (String channelStr : channelsStr)
        {
            if (channel.equals(channelStr))
            {
                return true;
            }
        }
        return false;
    }

}
