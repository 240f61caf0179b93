/*
 * Yields the platform group ID of the project that owns this tag's allocatable, as PlatformUtility
 * reports it, for use as the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KMDeviceGroupTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        return PlatformUtility.getGroupId(this.getTag().getPeers()
                .getAllocatalbe().getProject());
    }

}
