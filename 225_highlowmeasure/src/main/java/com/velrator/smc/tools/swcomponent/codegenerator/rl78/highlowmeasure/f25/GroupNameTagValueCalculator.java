/*
 * Supplies the platform group name of the tag's allocatable as the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * GroupNameの値を計算するクラス。
 */
public class GroupNameTagValueCalculator extends AbstractTagValueCalculator {

    /*
     * @see IGlobalValueCalculator#getValue()
     */
    public String getValue() {
        // The platform is resolved from the allocatable itself, and its group string is returned
        // as it is.
        IPlatform platform = HighLowMeasureUtility.getPlatform(getTag().getPeers().getAllocatalbe());
        return platform.getGroup();
    }
}
