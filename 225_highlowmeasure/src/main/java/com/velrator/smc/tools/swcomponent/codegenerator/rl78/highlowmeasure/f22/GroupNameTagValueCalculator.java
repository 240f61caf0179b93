/*
 * Returns the platform group of the project that owns the tag's allocatable, as the tag's text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator for Group name.
 *
 *
 */
public class GroupNameTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        // The project is reached through the allocatable's allocator and context chain inside
        // HighLowMeasureUtility.
        IPlatform platform = HighLowMeasureUtility.getPlatform(getTag().getPeers().getAllocatalbe());

        return platform.getGroup();
    }
}
