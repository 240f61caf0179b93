/*
 * Returns the receive-channel interrupt number for the level-0 channel as a string. Only channels
 * "0" and "1" are mapped; every other channel yields the literal "false".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the receive channel interrupt number tag value
 */
public class IntpRiChannelTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        // The channel is compared as a string, so a value such as "01" matches neither branch.
        String unit = allocator.getChannelLevel0();
        String intterrupttir = "false";
        // "0" maps to "245" and "1" to "255", each one above the matching transmit-channel number
        // in IntpTiChannelTagValueCalculator.
        if ("0".equals(unit)) {
            intterrupttir = "245";
        } else if ("1".equals(unit)) {
            intterrupttir = "255";
        }

        // The result is "false" when the channel is neither "0" nor "1".
        return intterrupttir;

    }
}
