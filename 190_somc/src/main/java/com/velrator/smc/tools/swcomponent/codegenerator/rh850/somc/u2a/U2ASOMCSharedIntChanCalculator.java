/*
 * Computes a tag value from the allocatable's level-1 channel: the channel divided by two with
 * integer division, as a decimal string, or null when the channel does not convert.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.SOMCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ASOMCSharedIntChanCalculator extends AbstractTagValueCalculator {

    private static final int INT_NUM = 2;

    @Override
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();

        String chanStr = allocatable.getChannel(ChannelLevel.Level1);

        int chanInt = SOMCUtility.convertToInt(chanStr, Integer.MIN_VALUE);

        if (chanInt == Integer.MIN_VALUE) {
            return null;
        }

        // Channels 4 and 5 both give 2, and channels 0 and 1 both give 0, matching the handler and
        // callback naming elsewhere.
        int sharedIntChan = chanInt / INT_NUM;

        return Integer.toString(sharedIntChan);
    }

}
