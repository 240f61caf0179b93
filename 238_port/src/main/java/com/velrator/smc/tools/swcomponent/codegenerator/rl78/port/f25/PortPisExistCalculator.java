/*
 * Reports "hasP" if any child of the tag's port allocatable is used as an output, else an empty
 * string; the loop returns on the first hit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPisExistCalculator extends AbstractTagValueCalculator {
    
    private boolean getP(Allocatable child) {
        IAllocatableOptionSource childOps = child.getAdapter(IAllocatableOptionSource.class);
        // Children without an Output1 option never count, whatever their UseStatus says.
        if(childOps.getOption("Output1") == null) {
            return false;
        }
        return childOps.getOption("UseStatus").isActive("Out");
    }

	public String getValue() {
		
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		for (Allocatable child : allocatable.getChildren()) {
			if (getP(child)) {
				return "hasP";
			}
		}
		return "";
	}
}
