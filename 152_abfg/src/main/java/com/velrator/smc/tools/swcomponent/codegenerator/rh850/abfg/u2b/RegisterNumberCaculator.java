/*
 * Chooses register number 0 or 1 from the unit's Level1 channel and returns it as text for a
 * generated tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RegisterNumberCaculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // Current channel value
        int channel = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        int register_num = 1;
        // Channels 13 to 15, 18 to 29 and 46 upward give 0; for example, 14 gives 0, while 16 and
        // 30 keep 1.
        if ( (channel >= 13 && channel <= 15) || (channel >= 18 && channel <= 29) || (channel >= 46)) {
            register_num = 0;
        }
        return String.valueOf(register_num);
    }

}
