/*
 * Relocates a TKB synchronous-start/clear allocatable into a target whose settings sit under its
 * TKB0 child. testRelocate builds the tracker that relocate later consumes. A source that already
 * has its own TKB0 child goes through the inherited relocation. A source without one is mapped
 * directly onto the target's TKB0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AllocatableRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;

public class G24TKBSynchRelocater extends AbstractAllocatableRelocater {

	public G24TKBSynchRelocater(final Allocatable allocatable) {
		super(allocatable);
	}

	public IAllocatableRelocateTracker testRelocate(final Allocatable allocatable) {
		// 源节点已含有TKB0子节点时，按默认方式重新分配
		Allocatable childAllocatable = allocatable.getChild("TKB0");
		if (childAllocatable != null) {
			return super.testRelocate(allocatable);
		}

		// The tracker pairs the whole source with the target's TKB0 child. Options are tested
		// before children, and both passes record into this one tracker, which is returned for
		// relocate.
		AllocatableRelocateTracker allocatableRelocateTracker = new AllocatableRelocateTracker(
				allocatable, getTargetAllocatable().getChild("TKB0"));

		testOptionRelocate(allocatable, getTargetAllocatable().getChild("TKB0"),
				allocatableRelocateTracker);

		testChildRelocate(allocatable, getTargetAllocatable().getChild("TKB0"),
				allocatableRelocateTracker);
		return allocatableRelocateTracker;

	}

	public void relocate(final IAllocatableRelocateTracker allocatableRelocateTracker) {

		// A tracker named TKB takes the inherited path. Any other name has its options and
		// children copied into the target's TKB0 child, mirroring the second path of testRelocate.
		if (allocatableRelocateTracker.getName().equals("TKB")) {
			super.relocate(allocatableRelocateTracker);
		} else {
			transferOption(getTargetAllocatable().getChild("TKB0"),
					allocatableRelocateTracker);
			transferChild(getTargetAllocatable().getChild("TKB0"),
					allocatableRelocateTracker);
		}

	}

}
