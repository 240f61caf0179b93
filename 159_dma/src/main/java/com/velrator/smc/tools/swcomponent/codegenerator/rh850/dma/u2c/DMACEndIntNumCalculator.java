/*
 * Computes the end-of-transfer interrupt number for a DMA channel from the tag's unit (Level0) and
 * channel (Level1) strings, and returns null when either is missing or cannot be converted.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DMACEndIntNumCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String unit = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
        String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);
        // A null or empty level means no tag value is produced.
        if (unit == null || unit.isEmpty() || channel == null || channel.isEmpty()) {
            return null;
        }
        else {
            int unitInt = DMAUtility.convertToInt(unit, Integer.MIN_VALUE);
            int channelInt = DMAUtility.convertToInt(channel, Integer.MIN_VALUE);
            // Integer.MIN_VALUE is passed as the fallback to convertToInt, so getting it back
            // marks a string that could not be converted.
            if (unitInt == Integer.MIN_VALUE || channelInt == Integer.MIN_VALUE) {
                return null;
            }
            String interruptNum = "";
            // Unit "0" adds the channel to 41 and any other unit adds it to 320, the same values
            // as END_INT_NUMBER_BASE_0 and END_INT_NUMBER_BASE_1; unit "1" with channel "3" gives
            // "323".
            if (unit.equals("0")) {
                interruptNum = Integer.toString(41 + channelInt);
            }
            else {
                interruptNum = Integer.toString(320 + channelInt);
            }
            return interruptNum;
        }
    }
}
