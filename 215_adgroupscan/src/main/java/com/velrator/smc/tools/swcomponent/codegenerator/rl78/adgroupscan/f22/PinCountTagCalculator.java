/*
 * Gives the pin count of the group scan component bound to the tag as a decimal string, such as
 * "48", or null when the tag has no Allocatable. A non-null Allocatable must be an F22GroupScanAD,
 * or the cast throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinCountTagCalculator extends AbstractTagValueCalculator {

    /**
     * @return String
     */
    public String getValue() {
        Allocatable allocatable = getTag().getAdapter(Allocatable.class);
        if (allocatable == null) {
            return null;
        }
        F22GroupScanAD groupScanAD = (F22GroupScanAD) allocatable;

        return String.valueOf(groupScanAD.getPinCount());
    }
}
