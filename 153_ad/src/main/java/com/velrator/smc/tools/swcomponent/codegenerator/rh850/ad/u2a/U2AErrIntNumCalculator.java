/*
 * Returns an ADC unit's error interrupt number as decimal text, keyed on the Level0 channel: 0
 * gives 226, 1 gives 232 and 2 gives 238. Any other unit gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2AErrIntNumCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String adcChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);

        // Checked first because a switch on a null String throws NullPointerException.
        if (adcChannel == null) {
            return null;
        }

        switch (adcChannel) {
        // unit 0, interrupt number
            case "0":
                return "226";
            // unit 1, interrupt number
            case "1":
                return "232";
            // unit 2, interrupt number
            case "2":
                return "238";
            default:
                return null;
        }
    }

}
