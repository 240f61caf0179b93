/*
 * Two-step relocation onto one target allocatable: testRelocate builds a tracker tree from a
 * source, and relocate applies that tree afterward.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public abstract interface IAllocatableRelocater
{
	public abstract IAllocatableRelocateTracker testRelocate(Allocatable sourceAllocatable);

	public abstract void relocate(IAllocatableRelocateTracker allocatableTracker);
}
