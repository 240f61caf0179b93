/*
 * Picks the TKB PWM allocatable that matches the operating mode selected in the allocator's
 * filter, and caches it. initialize must be called first, because the mode lookup reads the stored
 * allocator. getAllocatable builds the allocatable once and reuses it afterwards. A null result is
 * not cached, so creation is retried on each call until a mode is selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0.G24SimulStartStopCr;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0.G24TKBStandaloneCr;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc.G24PFC;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.G24SimStartStopByTrigger;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.G24Synchronous;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger.G24TimersKB3ByTrigger;

import java.util.Iterator;

/**
 * This class defines Interface of PWM provider
 * 
 */
public class G24TKBPWMProvider implements IAllocatableProvider {
	/**
	 * Set by initialize. getFilterMode dereferences it, so it must be set before getAllocatable is
	 * called.
	 */
	private Allocator allocator;

	/**
	 * Cached result of createAllocatable. It stays null while no mode is selected.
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
		// Options are scanned in order, and the first Operatingmode option that has a selection
		// wins.
		while (iterator.hasNext()) {
			FilterOption option = (FilterOption) iterator.next();
			if (option.getId().equals("Operatingmode")) {
				// An Operatingmode option with no selection is skipped rather than ending the
				// search, so a later option with the same id can still supply the mode.
				if (option.getSelection() == null) {
					continue;
				}
				return option.getSelection().getId();
			}
		}
		// Returns null when no Operatingmode option has a selection.
		return null;
	}

	/**
	 * Create allocatable
	 */
	private Allocatable createAllocatable() {
		String mode = getFilterMode();
		if (mode == null) {
			// With no mode there is nothing to allocate, and getAllocatable returns null without
			// caching it.
			return null;
		}
		Allocatable allocatable = null;
		if (mode.equals("KB3STANDAONECR")){
			allocatable = new G24TKBStandaloneCr();
		} else if (mode.equals("KB3SIMULTANEOUSCR")){
			allocatable = new G24SimulStartStopCr();
		} else if (mode.equals("TKBPWM_STANDALONE_TRIGGER")){
			allocatable = new G24TimersKB3ByTrigger();
		} else if (mode.equals("TKBPWM_SIMSTARTSTOP_TRIGGER")){
			allocatable = new G24SimStartStopByTrigger();
		} else if (mode.equals("KB3SYNCHSTARTCLEAR")) {
			allocatable = new G24Synchronous();
		} else if (mode.equals("TKBPWM_PFC")) {
			allocatable = new G24PFC();
		} else {
			// Any other mode text falls back to the standalone class, so a non-null mode always
			// yields an allocatable.
			allocatable = new G24TKBStandaloneCr();
		}
		return allocatable;
	}
}
