/*
 * Picks the TRD PWM allocatable that matches the operating mode selected in the allocator's
 * filter, and caches it. initialize must be called before getAllocatable, because the mode lookup
 * reads the stored allocator. A null result is not cached, so creation runs again on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm.G24ExtPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm.G24KB3PWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.G24TRDPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3.G24PWM3;

import java.util.Iterator;

/**
 * This class defines Interface of PWM provider
 * 
 */
public class G24TRDPWMProvider implements IAllocatableProvider {
	/**
	 * Set by initialize and read by getFilterMode.
	 */
	private Allocator allocator;

	/**
	 * Cached result of createAllocatable. It stays null while the mode is unset or unrecognised.
	 */
	private Allocatable allocatable;

	/**
	 * Initialize allocator
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider#initialize(com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	public void initialize(Allocator allocator) {
		this.allocator = allocator;
	}

	/**
	 * Get the allocatable and initialize
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider#getAllocatable()
	 */
	public Allocatable getAllocatable() {
		if (allocatable == null) {
			allocatable = createAllocatable();
		}
		return allocatable;
	}

	/**
	 * Get the filter mode
	 */
	private String getFilterMode() {
		IFilter filter = allocator.getContext().getFilter();
		Iterator iterator = filter.getOptions().iterator();
		while (iterator.hasNext()) {
			FilterOption option = (FilterOption) iterator.next();
			if (option.getId().equals("Operatingmode")) {
				// An Operatingmode option with no selection is skipped, and the scan goes on to
				// later options.
				if (option.getSelection() == null) {
					continue;
				}
				return option.getSelection().getId();
			}
		}
		return null;
	}

	/**
	 * Create allocatable
	 */
	private Allocatable createAllocatable() {
		// With a null mode, this returns null before any comparison.
		String mode = getFilterMode();
		if (mode == null) {
			return null;
		}
		Allocatable allocatable = null;
		if (mode.equals("PWM")){
			allocatable = new G24TRDPWM();
		} else if (mode.equals("PWM3")){
			allocatable = new G24PWM3();
		} else if (mode.equals("KB3PWM")){
			allocatable = new G24KB3PWM();
		} else if (mode.equals("EXTPWM")) {
			allocatable = new G24ExtPWM();
		}
		// Only the four listed modes produce an object. Any other text, such as "PWM2", leaves the
		// result null.
		return allocatable;
	}
}
