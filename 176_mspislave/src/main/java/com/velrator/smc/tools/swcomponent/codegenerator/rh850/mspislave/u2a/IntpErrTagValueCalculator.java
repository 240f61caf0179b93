/*
 * Computes the error interrupt number from the level-0 channel. Channel 0 has a fixed number, and
 * other channels follow a stride of four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the error interrupt number tag value
 */
public class IntpErrTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        String channel = allocator.getChannelLevel0();
        // The channel string must be a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException.
        int numb = Integer.parseInt(channel);
        int intterruptErr;
        // Channel 0 gives 253; channel 1 gives 259 + 4 = 263 and channel 2 gives 267, so each
        // channel above 0 gets the last of four consecutive numbers.
        if (numb == 0) {
            intterruptErr = 253;
        } else {
            intterruptErr = 259 + 4 * numb;

        }

        // Concatenating with "" turns the int into its decimal string.
        return "" + intterruptErr;

    }
}
