/*
 * Decides and carries out relocation of settings onto a simultaneous-mode target whose settings
 * sit under a child named TKB0. testRelocate builds the tracker that relocate later consumes, so
 * both methods must agree on which branch applies to a given selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AllocatableRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;

public class SimultaneousRelocater extends AbstractAllocatableRelocater
{

    public SimultaneousRelocater(Allocatable targetAllocatable){
        super(targetAllocatable);
    }

    @Override
    public IAllocatableRelocateTracker testRelocate(Allocatable selectAllocatable) {
        // A selection that already has its own TKB0 child matches the target's layout, so the base
        // class compares it directly.
        Allocatable child = selectAllocatable.getChild("TKB0");
        if(child != null){
            return super.testRelocate(selectAllocatable);
        }else{
            // Otherwise the whole selection is paired with the target's TKB0 child, and its
            // options and children are tested against that child.
            AllocatableRelocateTracker allocatableTracker = new AllocatableRelocateTracker(selectAllocatable,this.getTargetAllocatable().getChild("TKB0"));
            testOptionRelocate(selectAllocatable, this.getTargetAllocatable().getChild("TKB0"), allocatableTracker);
            testChildRelocate(selectAllocatable, this.getTargetAllocatable().getChild("TKB0"), allocatableTracker);
            return allocatableTracker;
        }
    }

    @Override
    public void relocate(IAllocatableRelocateTracker allocatableTracker) {
        // Trackers named TKB use the base transfer; any other name transfers options and children
        // through the target's TKB0 child.
        if(allocatableTracker.getName().equals("TKB")){
            super.relocate(allocatableTracker);
        }else {
            transferOption(getTargetAllocatable().getChild("TKB0"), allocatableTracker);
            transferChild(getTargetAllocatable().getChild("TKB0"), allocatableTracker);
        }
    }

}
