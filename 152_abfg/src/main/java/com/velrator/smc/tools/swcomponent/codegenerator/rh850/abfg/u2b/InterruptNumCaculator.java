/*
 * Turns the unit's Level1 channel number into its interrupt number and returns it as text for a
 * generated tag. Each channel range adds its own fixed offset. For channels up to 47 the result
 * always equals the IntairintreqNumCaculator value plus 437.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptNumCaculator extends AbstractTagValueCalculator {

    @Override
    /**
     * Calculates the interrupt number for the current channel.
     */
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // Current channel value
        int channel = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        // Stays 0 for channels above 47, which match no branch.
        int int_num = 0;
        if (channel <= 8) {
            // Channel 0 gives 492 and channel 8 gives 500; negative channels also take this
            // branch.
            int_num = channel + 492;
        } else if (channel > 8 && channel <= 12) {
            int_num = channel + 462;
        } else if (channel > 12 && channel <= 14) {
            int_num = channel + 450;
        } else if (channel > 14 && channel <= 17) {
            int_num = channel + 453;
        } else if (channel > 17 && channel <= 19) {
            int_num = channel + 421;
        } else if (channel > 19 && channel <= 29) {
            int_num = channel + 431;
        } else if (channel > 29 && channel <= 45) {
            // Channel 30 gives 476 and channel 45 gives 491.
            int_num = channel + 446;
        } else if (channel > 45 && channel <= 47) {
            int_num = channel + 401;
        }
        return String.valueOf(int_num);
    }
}
