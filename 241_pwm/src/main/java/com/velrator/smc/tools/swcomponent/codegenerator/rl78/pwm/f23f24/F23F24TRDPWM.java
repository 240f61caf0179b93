/*
 * Lazily builds the allocatable that matches the "Operatingmode" filter option of the allocator's
 * context. initialize must run before the first getAllocatable call, because the mode lookup reads
 * the stored allocator. The built object is kept in a field and returned on later calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm.F23F24ExtPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm.F23F24PWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3.F23F24PWM3;

public class F23F24TRDPWM implements IAllocatableProvider {

	private Allocatable allocatable;

	private Allocator allocator;

	@Override
	public void initialize(Allocator allocator) {
		this.allocator = allocator;
	}

	@Override
	public Allocatable getAllocatable() {
		// A null result is not cached, so each later call repeats the lookup until a known mode is
		// selected.
		if (allocatable == null) {
			allocatable = createAllocatable();
		}
		return allocatable;
	}

	private String getFilterMode() {
		IFilter filter = allocator.getContext().getFilter();
		for (FilterOption option : filter.getOptions()) {
			if (option.getId().equals("Operatingmode")) {
				// Returns the id of the selected item, for example "PWM3", taken from the first
				// option whose id matches.
				return option.getSelection().getId();
			}
		}
		return null;
	}

	private Allocatable createAllocatable() {
		String mode = getFilterMode();
		if (mode == null) {
			return null;
		}
		Allocatable allocatable = null;
		// Any mode other than these three cases leaves the result null.
		switch (mode) {
		case "PWM":
			allocatable = new F23F24PWM();
			break;
		case "PWM3":
			allocatable = new F23F24PWM3();
			break;
		case "EXTPWM":
			allocatable = new F23F24ExtPWM();
			break;
		}
		return allocatable;
	}
}
