/*
 * Tests relocation of settings onto a standalone target, reusing the base class for both the test
 * and the transfer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;

public class StandaloneRelocater extends AbstractAllocatableRelocater
{

	public StandaloneRelocater(Allocatable targetAllocatable){
		super(targetAllocatable);
	}

	@Override
	public IAllocatableRelocateTracker testRelocate(Allocatable selectAllocatable) {
		// When the selection holds a TKB0 child, that child rather than the selection is compared
		// with the target.
		Allocatable child = selectAllocatable.getChild("TKB0");
		if(child != null){
			return super.testRelocate(child);
		}else{
			return super.testRelocate(selectAllocatable);
		}
	}
}
