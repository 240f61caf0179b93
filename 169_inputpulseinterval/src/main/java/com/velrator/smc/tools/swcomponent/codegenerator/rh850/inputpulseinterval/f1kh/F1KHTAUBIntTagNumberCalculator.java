/*
 * Computes the interrupt number for a TAUB channel as a decimal string, from the unit (Level0) and
 * the channel (Level1) of the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUBIntTagNumberCalculator extends AbstractTagValueCalculator {

    /**
     * The interrupt number for Channel 0.
     */
    private static final int INTERRUPNUM = 142;

    /**
     * Get interrupt number.
     * 
     * @return the value.
     */
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));

        // Default used when the unit is neither "0" nor "1"; in that case the channel is not
        // added.
        int tagintchannel = INTERRUPNUM;

        if ("0".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            // Unit 0, channel 3 gives 142 + 3 = "145"; unit 1, channel 3 gives 256 + 3 = "259".
            tagintchannel = INTERRUPNUM + channeln;
        } else if ("1".equals(allocatable.getChannel(ChannelLevel.Level0))) {
            tagintchannel = 256 + channeln;
        }
        return Integer.toString(tagintchannel);
    }

}
