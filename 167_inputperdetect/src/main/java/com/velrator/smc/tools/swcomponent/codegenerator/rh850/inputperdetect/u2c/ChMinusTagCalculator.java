/*
 * Returns the allocatable's Level1 channel number minus 8, as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();

        String ch = "";
        String strChannelNo = allocatable.getChannel(ChannelLevel.Level1);
        int intChannelNO = Integer.parseInt(strChannelNo);
        // Channel 10 gives "2" and channel 5 gives "-3". A non-numeric channel makes parseInt
        // throw NumberFormatException.
        ch = String.valueOf(intChannelNO - 8);
        return ch;
    }

}
