/*
 * Computes the interrupt number for a TAUD channel as a decimal string, using only the Level1
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUDIntTagNumberCalculator extends AbstractTagValueCalculator {

    /**
     * Get interrupt number.
     * 
     * @return the value.
     */
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        int tagintchannel;
        // Even channels count up from 0x8 and odd channels from 0x30, one step per channel pair:
        // channel 4 gives 8 + 2 = "10", channel 5 gives 48 + 2 = "50".
        if (channeln % 2 == 0) {
            tagintchannel = 0x8 + channeln / 2;
        } else {
            tagintchannel = 0x30 + channeln / 2;
        }
        return Integer.toString(tagintchannel);
    }

}
