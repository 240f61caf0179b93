/*
 * Yields the pin count of the platform configured for the project of this tag's allocatable,
 * formatted as a decimal string for use as the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KMPinNumberTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        int pinCount = PlatformUtility.getPlatform(
                getTag().getPeers().getAllocatalbe().getProject()).getPinCount();
        return String.valueOf(pinCount);
    }
}
