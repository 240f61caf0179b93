/*
 * Supplies a tag value taken from one character of the allocatable's Level0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ITLChLastNumTagCalculator extends AbstractTagValueCalculator
{

    /*
     * Returns the third character of the level 0 channel.
     */
    @Override
    public String getValue()
    {
        String level0 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        // Needs a channel of at least three characters, or substring throws; a channel "013"
        // yields "3".
        return level0.substring(2, 3);
    }

}
