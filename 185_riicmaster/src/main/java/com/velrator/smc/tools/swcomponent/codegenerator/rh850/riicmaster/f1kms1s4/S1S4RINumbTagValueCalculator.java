/*
 * Supplies the value of the interruptRI_numb tag from the allocator's level-0 channel, returning
 * "78" when that channel is "0" and "242" for any other channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4RINumbTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();

        // The comparison is called on the literal, so a null channel does not throw and takes the
        // else branch.
        if ("0".equalsIgnoreCase(channel)) {
            return "78";
        } else {
            return "242";
        }

    }

}
