/*
 * Supplies the allocatable that matches the PWM mode chosen in the allocator's filter. initialize
 * must run before getAllocatable, because the mode is read through the stored allocator. The first
 * successful getAllocatable call builds the object, and later calls return that same instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.compwm.F22ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.excompwm.F22ExtendComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm.F22ResetSynPWM;

public class F22PWM3 implements IAllocatableProvider {

	private Allocator allocator;

	private Allocatable allocatable;

	@Override
	public void initialize(Allocator allocator) {
		this.allocator = allocator;
	}

	@Override
	public Allocatable getAllocatable() {
		// A null result from createAllocatable is not cached, so each later call tries again.
		if(allocatable == null){
			allocatable = createAllocatable();
		}
		return allocatable;
	}

	private String getFilterMode(){
		IFilter filter = allocator.getContext().getFilter();
		for (FilterOption option : filter.getOptions()) {
			// Matches the id that F22PWM3Context gives its mode option, and returns the selected
			// item's id, such as complementaryPWM.
			if(option.getId().equals("FilterMode") ){
				return option.getSelection().getId();
			}
		}
		return null;
	}

	private Allocatable createAllocatable(){
		String mode = getFilterMode();
		if(mode == null){
			return null;
		}
		Allocatable allocatable = null;
		// An id that matches no case falls through every case and yields null, the same result as
		// a missing mode.
		switch(mode){
		case "complementaryPWM":
				allocatable = new F22ComplementaryPWM();
			break;
		case "extendedComplementaryPWM":
				allocatable = new F22ExtendComplementaryPWM();			
			break;

		case "resetSynPWM":
				allocatable = new F22ResetSynPWM();			
			break;
		}
		return allocatable;
	}
}
