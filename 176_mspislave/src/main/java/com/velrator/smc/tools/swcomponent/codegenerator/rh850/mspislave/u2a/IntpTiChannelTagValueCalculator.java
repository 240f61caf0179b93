/*
 * Returns the transmit-channel interrupt number for the level-0 channel as a string. Only channels
 * "0" and "1" are mapped; every other channel yields the literal "false".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the transmit channel interrupt number tag value
 */
public class IntpTiChannelTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        // The channel is compared as a string, so only the exact text "0" or "1" matches.
        String unit = allocator.getChannelLevel0();
        String intterrupttic = "false";
        // "0" maps to "244" and "1" to "254"; the receive-channel counterparts are one higher.
        if ("0".equals(unit)) {
            intterrupttic = "244";
        } else if ("1".equals(unit)) {
            intterrupttic = "254";
        }

        // The result is "false" when the channel is neither "0" nor "1".
        return intterrupttic;
    }
}
