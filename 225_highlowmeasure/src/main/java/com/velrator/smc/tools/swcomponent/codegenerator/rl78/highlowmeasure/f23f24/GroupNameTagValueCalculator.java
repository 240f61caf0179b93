/*
 * Supplies the platform group as a tag value. It finds the platform through the allocatable of the
 * tag's peers and returns getGroup unchanged, the string F23F24HighLowMeasure tests for F23 and
 * F24.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class GroupNameTagValueCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue()
    {
        IPlatform platform = HighLowMeasureUtility.getPlatform(this.getTag().getPeers().getAllocatalbe());

        return platform.getGroup();
    }

}
