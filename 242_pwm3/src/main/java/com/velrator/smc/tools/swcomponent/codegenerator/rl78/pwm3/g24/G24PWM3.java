/*
 * Chooses which PWM allocatable to provide from the current filter mode. initialize must be called
 * before getAllocatable, because the mode is read through the stored allocator's context filter.
 * The first non-null result is cached, and each later call returns that same instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.compwm.G24ComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.excompwm.G24ExtendComplementaryPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm.G24ResetSynPWM;

public class G24PWM3 implements IAllocatableProvider {

	private Allocator allocator;
	private Allocatable allocatable;
	
	public void initialize(Allocator allocator) {
		this.allocator = allocator;
	}

	/**
	 * A null result is not cached, so each call tries again until a known mode is selected.
	 */
	public Allocatable getAllocatable() {   
		if (allocatable == null) {
			allocatable = createAllocatable();
		}
		return allocatable;
	}

	/**
	 * Returns the selected item id of the "FilterMode" option, or null when the filter has no such
	 * option.
	 */
	private String getFilterMode() {
		IFilter filter = allocator.getContext().getFilter();
		for (FilterOption option : filter.getOptions()) {
			if (option.getId().equals("FilterMode")) {
				return option.getSelection().getId();
			}
		}
		return null;
	}

	private Allocatable createAllocatable() {
		String mode = getFilterMode();
		// This guard also keeps a null from reaching the string switch, which would throw.
		if (mode == null) {
			return null;
		}
		Allocatable allocatable = null;
		// The case strings must match the item ids that the context's mode filter defines. Any
		// other mode leaves the result null.
		switch (mode) {
		case "resetSynPWM":
			allocatable = new G24ResetSynPWM();
			break;
		case "complementaryPWM":
			allocatable = new G24ComplementaryPWM();
			break;
		case "extendedComplementaryPWM":
			allocatable = new G24ExtendComplementaryPWM();
			break;
		}
		return allocatable;
	}
}
