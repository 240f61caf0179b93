/*
 * Provides the single allocatable for the F25 PWM component, chosen by the operation mode selected
 * in the filter. initialize must run first to store the allocator, because the mode is read
 * through the allocator's context the first time getAllocatable is called. Once a non-null
 * allocatable has been built it is kept, so a later change of mode does not replace it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.compwm.F25ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.excompwm.F25ExtendComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm.F25ResetSynPWM;

public class F25PWM3 implements IAllocatableProvider {
	
	private Allocator allocator;

	private Allocatable allocatable;
	
	public void initialize(Allocator allocator){
		this.allocator = allocator;
	}

	public Allocatable getAllocatable() {
		// A null result is not cached, so the mode lookup runs again on the next call.
		if (allocatable == null) {
			allocatable = createAllocatable();
		}
		return allocatable;
	}
	private String getFilterMode() {
		IFilter filter = allocator.getContext().getFilter();
		// Searches the filter's options for the one whose id is FilterMode and returns the id of
		// its selected item. If no option has that id, the method returns null.
		for (FilterOption filterOption : filter.getOptions()) {
			if (filterOption.getId().equals("FilterMode")) {
				return filterOption.getSelection().getId();
			}
		}
		return null;
	}
	
	private Allocatable createAllocatable(){
		String mode = getFilterMode();
		if (mode == null) {
			return null;
		}
		Allocatable allocatable = null;
		// Each mode id defined in F25PWM3Context maps to one allocatable, and an unknown mode
		// leaves the result null.
		switch (mode) {
		case "resetSynPWM":
			allocatable = new F25ResetSynPWM();
			break;
		case "complementaryPWM":
			allocatable = new F25ComplementaryPWM();
			break;
		case "extendedComplementaryPWM":
			allocatable = new F25ExtendComplementaryPWM();
			break;
		}
		return allocatable;
	}

}
