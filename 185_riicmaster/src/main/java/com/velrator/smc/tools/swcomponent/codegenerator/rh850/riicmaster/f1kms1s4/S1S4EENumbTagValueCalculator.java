/*
 * Supplies the value of the interruptEE_numb tag from the allocator's level-0 channel, returning
 * "77" when that channel is "0" and "241" for any other channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4EENumbTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();

        // The comparison is called on the literal, so a null channel does not throw and takes the
        // else branch.
        if ("0".equalsIgnoreCase(channel)) {
            return "77";
        } else {
            return "241";
        }

    }

}
