/*
 * Computes the interrupt number for a TAUJ channel as a decimal string. The result is a base
 * chosen by the unit (Level0, "0" to "3") plus the channel (Level1). Units outside that range get
 * a fixed fallback.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUJIntTagNumberCalculator extends AbstractTagValueCalculator {

    /**
     * The interrupt number for Channel 0.
     */
    private static final int INTERRUPNUM0 = 80;
    /**
     * The interrupt number for Channel 1.
     */
    private static final int INTERRUPNUM1 = 168;
    /**
     * The interrupt number for Channel 2.
     */
    private static final int INTERRUPNUM2 = 277;
    /**
     * The interrupt number for Channel 3.
     */
    private static final int INTERRUPNUM3 = 281;

    /**
     * Get interrupt number.
     * 
     * @return the value.
     */
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        // Parsed up front, so a non-numeric channel throws even when the unit falls to the
        // fallback.
        int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));

        // Fallback for units other than "0" to "3"; the channel is not added to it.
        int tagintchannel = 142;

        if ("0".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            // Unit 0, channel 2 gives 80 + 2 = "82"; unit 1, channel 2 gives 168 + 2 = "170".
            tagintchannel = INTERRUPNUM0 + channeln;
        } else if ("1".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            tagintchannel = INTERRUPNUM1 + channeln;
        } else if ("2".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            // Unit 2, channel 3 gives 277 + 3 = "280"; unit 3, channel 0 gives "281".
            tagintchannel = INTERRUPNUM2 + channeln;
        } else if ("3".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            tagintchannel = INTERRUPNUM3 + channeln;
        }

        return Integer.toString(tagintchannel);
    }

}
