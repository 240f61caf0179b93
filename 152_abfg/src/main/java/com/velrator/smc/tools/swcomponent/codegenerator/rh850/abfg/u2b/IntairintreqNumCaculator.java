/*
 * Turns the unit's Level1 channel number into its INTAIRINTREQ request number and returns it as
 * text for a generated tag. The channel is parsed from the tag's peer allocatable and shifted by a
 * fixed offset that depends on which range it falls in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntairintreqNumCaculator extends AbstractTagValueCalculator {

    @Override
    /**
     * Calculates the INTAIRINTREQ request number for the current channel.
     */
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // Current channel value
        int channel = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        int req_num = 0;
        // Channel 0 gives 55 and channel 8 gives 63; negative channels also take this branch.
        if (channel <= 8) {
            req_num = channel + 55;
        } else if (channel > 8 && channel <= 12) {
            req_num = channel + 25;
        } else if (channel > 12 && channel <= 14) {
            req_num = channel + 13;
        } else if (channel > 14 && channel <= 17) {
            req_num = channel + 16;
        } else if (channel > 17 && channel <= 19) {
            // Channels 18 and 19 subtract, giving 2 and 3.
            req_num = channel - 16;
        } else if (channel > 19 && channel <= 29) {
            req_num = channel - 6;
        } else if (channel > 29 && channel <= 45) {
            req_num = channel + 9;
        } else if (channel > 45 && channel <= 47) {
            req_num = channel - 36;
        }
        // Channels above 47 match no branch and return "0".
        return String.valueOf(req_num);
    }
}
