/*
 * Computes the frame end interrupt number from the level-0 channel. Channel 0 has a fixed number,
 * and other channels follow a stride of four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the frame end interrupt number tag value
 */
public class IntpFeTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        // A channel string that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        int numb = Integer.parseInt(channel);
        int intterruptframeEnd;
        // Channel 0 gives 252; channel 1 gives 258 + 4 = 262 and channel 3 gives 270, one below
        // the error interrupt of the same channel.
        if (numb == 0) {
            intterruptframeEnd = 252;
        } else {
            intterruptframeEnd = 258 + 4 * numb;

        }

        // The int is returned as its decimal string.
        return "" + intterruptframeEnd;

    }
}
