package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2AEndIntNumCalculator extends AbstractTagValueCalculator {
    /**
     * description 
     * Get decimal text of end interrupt number
     */
    @Override
    public String getValue() {
        // Get the information of unit channel and scan group
        String adcChannel = getTag().getAdapter(Allocatable.class)
                .getChannel(ChannelLevel.Level0);
        String scanGrpChannel = getTag().getAdapter(Allocatable.class)
                .getChannel(ChannelLevel.Level1);

        // Initial interrupt number
        int endIntNum = 0;
        // Each unit owns a run of numbers indexed by scan group. Example: unit 1, group 2 gives
        // 235. An unknown unit leaves 0, which is returned as null. A non-numeric group throws
        // NumberFormatException.
        switch (adcChannel) {
            // unit 0, interrupt number start from 227
            case "0":
                endIntNum = 227 + Integer.parseInt(scanGrpChannel);
                break;
            // unit 1, interrupt number start from 233
            case "1":
                endIntNum = 233 + Integer.parseInt(scanGrpChannel);
                break;
            // unit 2, interrupt number start from 239
            case "2":
                endIntNum = 239 + Integer.parseInt(scanGrpChannel);
                break;
            default:
                break;
        }
        return endIntNum == 0 ? null : Integer.toString(endIntNum);
    }
}
