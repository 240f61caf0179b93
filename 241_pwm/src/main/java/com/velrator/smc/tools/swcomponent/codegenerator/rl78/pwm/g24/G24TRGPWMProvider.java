/*
 * Picks the TRG PWM allocatable, either the plain PWM class or PWM2, from the operating mode in
 * the allocator's filter, and caches it. initialize must be called before getAllocatable, because
 * the mode lookup reads the stored allocator. A null result is not cached, so creation runs again
 * on later calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.G24TRGPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2.G24PWM2;

import java.util.Iterator;

/**
 * This class defines Interface of PWM provider
 * 
 */
public class G24TRGPWMProvider implements IAllocatableProvider {
	/**
	 * Set by initialize and read by getFilterMode.
	 */
	private Allocator allocator;

	/**
	 * Cached result of createAllocatable. It stays null while no recognised mode is selected.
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
				// Stops at the first option whose id is Operatingmode and returns its selection's
				// id. Later options are never examined.
				return option.getSelection().getId();
			}
		}
		return null;
	}

	/**
	 * Create allocatable
	 */
	private Allocatable createAllocatable() {
		String mode = getFilterMode();
		if (mode == null) {
			return null;
		}
		Allocatable allocatable = null;
		if (mode.equals("PWM")){
			allocatable = new G24TRGPWM();
		} else if (mode.equals("PWM2")){
			allocatable = new G24PWM2();
		}
		// Only "PWM" and "PWM2" produce an object; any other mode text returns null.
		return allocatable;
	}
}
