/*
 * Adjusts relocation testing for the G24 PFC allocatable: before delegating to
 * AbstractAllocatableRelocater, testRelocate swaps a source that has a child named "TKB0" for that
 * child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;

public class G24PFCAllocatableRelocater extends AbstractAllocatableRelocater{

	public G24PFCAllocatableRelocater(Allocatable allocatable) {
		super(allocatable);
	}

    @Override
    public IAllocatableRelocateTracker testRelocate(Allocatable sourceAllocatable) {
        // A source with no children, or with no TKB0 child, is tested as given.
        if (!sourceAllocatable.getChildren().isEmpty() && sourceAllocatable.containsChild("TKB0")) {
        	sourceAllocatable = sourceAllocatable.getChild("TKB0");
        }
        return super.testRelocate(sourceAllocatable);
    }
	
}
