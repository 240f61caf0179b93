/*
 * Returns the allocatable's Level1 channel number modulo 4 as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TimerChNumCalculator extends AbstractTagValueCalculator {


    @Override
    public String getValue() {
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        String value = "";
        String channelm = allocatalbe.getChannel(ChannelLevel.Level1);
        int intchannelm = Integer.parseInt(channelm);
        // Java's % keeps the sign of the dividend. Non-negative channels cycle through 0 to 3, so
        // 9 gives 1, while -5 would give -1.
        value = String.valueOf(intchannelm % 4);
        return value;
    }

}
