/*
 * Tracker for a source allocatable with no target counterpart: its target id stays null, so
 * hasTarget is false and transferChild skips it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class MissingTargetAllocatableRelocateTracker extends AbstractAllocatableRelocateTracker
{

	public MissingTargetAllocatableRelocateTracker(Allocatable sourceAllocatable)
	{
		setSourceId(sourceAllocatable.getId());
		setName(sourceAllocatable.getName());
	}
}
