/*
 * Returns "hasTSPMC" when at least one child of the tag's port allocatable sits on port 1, 5, 6 or
 * 7, and an empty string otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TSPMCisExistCalculator extends AbstractTagValueCalculator {
	
    private boolean getTSPMC(Allocatable child) {

        // The level-1 channel string is compared by calling equals on the constants, so a null
        // channel fails every test and the child is not counted.
        String PortNo = child.getChannel(ChannelLevel.Level1);
        // only ports 1, 5, 6 and 7 count
        if (!("1".equals(PortNo) || "5".equals(PortNo)
                || "6".equals(PortNo) || "7".equals(PortNo))) {
            return false;
        }
        return true;
    }
	
	public String getValue() {
		
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		for (Allocatable child : allocatable.getChildren()) {

			if (getTSPMC(child)) {
				return "hasTSPMC";
			}
		}
		return "";
	}
}
