/*
 * Relocates an allocatable's options and children into a target allocatable, redirecting sources
 * that have no children into the target's TKB0 child. testRelocate builds and returns the tracker.
 * relocate later consumes a tracker: one named "TKB" goes to the base behaviour, and any other has
 * its options and then its children transferred to TKB0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AllocatableRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;

public class G24SimStartStopAllocatableRelocater extends
		AbstractAllocatableRelocater {

	public G24SimStartStopAllocatableRelocater(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public IAllocatableRelocateTracker testRelocate(Allocatable sourceAllocatable) {
		// A source with children is handled entirely by the base relocater.
		if(!sourceAllocatable.getChildren().isEmpty()){
			return super.testRelocate(sourceAllocatable);
		}
		
		Allocatable subTargetAllocatable = this.getTargetAllocatable().getChild("TKB0"); //$NON-NLS-1$
		
		AllocatableRelocateTracker allocatableTracker = new AllocatableRelocateTracker(sourceAllocatable,subTargetAllocatable );
		this.testOptionRelocate(sourceAllocatable, subTargetAllocatable, allocatableTracker);
		this.testChildRelocate(sourceAllocatable, subTargetAllocatable, allocatableTracker);
		return allocatableTracker;
	}
	
	@Override
	public void relocate(IAllocatableRelocateTracker allocatableTracker) {
		if(allocatableTracker.getName().equals("TKB")) { //$NON-NLS-1$
			super.relocate(allocatableTracker);
			return;
		}
		// Options move before children, the same order in which testRelocate checks them.
		this.transferOption(this.getTargetAllocatable().getChild("TKB0"), allocatableTracker); //$NON-NLS-1$
		this.transferChild(this.getTargetAllocatable().getChild("TKB0"), allocatableTracker); //$NON-NLS-1$
	}

}
