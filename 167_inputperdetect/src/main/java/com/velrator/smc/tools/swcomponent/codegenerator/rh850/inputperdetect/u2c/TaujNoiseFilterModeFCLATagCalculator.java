/*
 * Returns the Level0 value plus 16 as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaujNoiseFilterModeFCLATagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        String strChannelNo = allocatable.getChannel(ChannelLevel.Level0);
        int intChannelNO = Integer.parseInt(strChannelNo);

        // A Level0 value of 1 gives "17". A non-numeric value makes parseInt throw
        // NumberFormatException.
        String ch = String.valueOf(intChannelNO + 16);
        return ch;
    }

}
