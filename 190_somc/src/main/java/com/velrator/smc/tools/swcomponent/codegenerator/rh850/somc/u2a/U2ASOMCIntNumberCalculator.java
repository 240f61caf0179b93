/*
 * Computes a tag value from the allocatable's unit and channel: 143 plus four per unit plus the
 * channel halved with integer division. The result is a decimal string, or null when either value
 * does not convert to an int.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.SOMCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ASOMCIntNumberCalculator extends AbstractTagValueCalculator {

    private static final int INT_NUM_BASE = 143;
    private static final int INT_NUM1 = 4;
    private static final int INT_NUM2 = 2;

    @Override
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();

        String unitStr = allocatable.getChannel(ChannelLevel.Level0);
        String chanStr = allocatable.getChannel(ChannelLevel.Level1);

        int unitInt = SOMCUtility.convertToInt(unitStr, Integer.MIN_VALUE);
        int chanInt = SOMCUtility.convertToInt(chanStr, Integer.MIN_VALUE);

        if (unitInt == Integer.MIN_VALUE || chanInt == Integer.MIN_VALUE) {
            return null;
        }

        // Unit 1 and channel 5 give 143 + 4*1 + 5/2 = 149; channel 4 gives the same number, since
        // each pair of channels shares one.
        int intNum = INT_NUM_BASE + INT_NUM1 * unitInt + chanInt / INT_NUM2;

        return Integer.toString(intNum);
    }

}
