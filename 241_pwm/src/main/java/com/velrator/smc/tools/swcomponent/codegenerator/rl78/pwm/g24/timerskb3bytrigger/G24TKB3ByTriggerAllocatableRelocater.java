/*
 * Relocates a TKB3 by-trigger allocatable, and relocates its TKB0 child in place of the node
 * itself when one exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;

public class G24TKB3ByTriggerAllocatableRelocater extends AbstractAllocatableRelocater
{


	public G24TKB3ByTriggerAllocatableRelocater(final Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public IAllocatableRelocateTracker testRelocate(Allocatable allocatable) {


		// Moving to TKB0 requires both a non-empty child list and a TKB0 child. Otherwise the
		// original node goes to the inherited test unchanged.
		if(!allocatable.getChildren().isEmpty()&& allocatable.containsChild("TKB0")){
			allocatable = allocatable.getChild("TKB0");
		}

		return super.testRelocate(allocatable);
	}

}
