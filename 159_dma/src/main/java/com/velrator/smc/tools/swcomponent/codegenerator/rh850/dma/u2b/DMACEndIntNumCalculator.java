/*
 * Computes a transfer-end interrupt number for a tag from the allocatable's unit (Level0) and
 * channel (Level1) strings, or null when either is absent, empty or not numeric.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DMACEndIntNumCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        String uint0 = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
        String channel1 = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);

        if (uint0 == null || uint0.isEmpty() || channel1 == null || channel1.isEmpty()) {
            return null;
        }

        // Integer.MIN_VALUE is the fallback for a string DMAUtility could not convert, so the
        // check below uses it as the failure marker.
        int unintIndex_int = DMAUtility.convertToInt(uint0, Integer.MIN_VALUE);
        int channelIndex_int = DMAUtility.convertToInt(channel1, Integer.MIN_VALUE);
        if (unintIndex_int == Integer.MIN_VALUE || channelIndex_int == Integer.MIN_VALUE) {
            return null;
        }

        // Unit 0 transfer-end interrupts start at 70, the other unit's at 825
        String endIntNum = "";
        // The unit is compared as text while the channel adds its parsed value: unit "0" with
        // channel "5" gives 75, and unit "1" with channel "3" gives 828.
        if (uint0.equals("0")) {
            endIntNum = Integer.toString(70 + channelIndex_int);
        } else {
            endIntNum = Integer.toString(825 + channelIndex_int);
        }

        return endIntNum;
    }
}
