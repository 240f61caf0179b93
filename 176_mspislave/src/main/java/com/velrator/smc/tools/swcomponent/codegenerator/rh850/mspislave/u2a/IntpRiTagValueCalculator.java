/*
 * Computes the receive interrupt number from the level-0 channel. Channel 0 has a fixed number,
 * and other channels follow a stride of four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the receive interrupt number tag value
 */
public class IntpRiTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        // A channel string that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        int numb = Integer.parseInt(channel);
        int intterrupttir;
        // Channel 0 gives 251; channel 1 gives 257 + 4 = 261 and channel 2 gives 265, one above
        // the transmit interrupt of the same channel.
        if (numb == 0) {
            intterrupttir = 251;
        } else {
            intterrupttir = 257 + 4 * numb;

        }

        // The int is returned as its decimal string.
        return "" + intterrupttir;

    }
}
