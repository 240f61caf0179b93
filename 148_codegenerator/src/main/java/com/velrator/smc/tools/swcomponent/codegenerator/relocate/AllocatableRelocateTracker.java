/*
 * Tracker for a source allocatable that has a matching target: it records the source's id and name
 * plus the target's id, so hasTarget is true.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class AllocatableRelocateTracker extends AbstractAllocatableRelocateTracker
{

	public AllocatableRelocateTracker(Allocatable sourceAllocatable, Allocatable targetAllocatable)
	{
		setSourceId(sourceAllocatable.getId());
		setName(sourceAllocatable.getName());
		setTargetId(targetAllocatable.getId());
	}
}
