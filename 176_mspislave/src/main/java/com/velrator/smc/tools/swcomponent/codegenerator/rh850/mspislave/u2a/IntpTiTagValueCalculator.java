/*
 * Computes the transmit interrupt number from the level-0 channel. Channel 0 has a fixed number,
 * and other channels follow a stride of four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the transmit interrupt number tag value
 */
public class IntpTiTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        // A channel string that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        int numb = Integer.parseInt(channel);
        int intterrupttic;
        // Channel 0 gives 250; channel 1 gives 256 + 4 = 260, the first of the block 260 to 263
        // that the Ri, Fe and Err calculators continue for that channel.
        if (numb == 0) {
            intterrupttic = 250;
        } else {
            intterrupttic = 256 + 4 * numb;

        }

        // The int is returned as its decimal string.
        return "" + intterrupttic;
    }
}
