/*
 * Defines the single "Operatingmode" filter option for this PWM component and uses its current
 * value to choose which allocators stay available. createOptions builds the option with three
 * enabled items, PWM, PWM3 and EXTPWM, and preselects PWM. refreshAllocators finds the active item
 * and then keeps, in context order, only the context allocators whose id isSupportAllocator
 * accepts for that mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class ModeFilter extends AbstractFilter {

	public ModeFilter(AbstractComponentContext context) {
		super(context);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Operatingmode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem itempwm = new FilterItem();
		itempwm.setId("PWM");
		itempwm.setName(Messages.PWMName);
		itempwm.setEnabled(true);
		optionMode.addValue(itempwm);

		FilterItem itempwm3 = new FilterItem();
		itempwm3.setId("PWM3");
		itempwm3.setName(Messages.PWM3Name);
		itempwm3.setEnabled(true);
		optionMode.addValue(itempwm3);

		FilterItem itemextpwm = new FilterItem();
		itemextpwm.setId("EXTPWM");
		itemextpwm.setName(Messages.EXTPWMName);
		itemextpwm.setEnabled(true);
		optionMode.addValue(itemextpwm);

		// Because PWM is preselected, a refresh before any change keeps the PWM list of
		// allocators.
		optionMode.setSelection("PWM");

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {

		LinkedList<Allocator> allocators = new LinkedList<>();
		FilterOption optMode = getOption("Operatingmode");
		// This stays empty when no item is active; isSupportAllocator then matches no case, and
		// the returned list is empty.
		String curMode = "";
		// The items are checked in the order PWM3, PWM, EXTPWM, so if more than one reports
		// active, the first match wins.
		if (optMode.isActive("PWM3")) {
			curMode = "PWM3";
		} else if (optMode.isActive("PWM")) {
			curMode = "PWM";
		} else if (optMode.isActive("EXTPWM")) {
			curMode = "EXTPWM";
		}
		String id;
		for (Allocator allocator : getContext().getAllocators()) {
			id = allocator.getId();
			if (isSupportAllocator(curMode, id)) {
				allocators.add(allocator);
			}
		}
		return allocators;
	}

	/**
	 * Maps a mode to the allocator ids allowed in it, compared without regard to case. PWM allows
	 * the eight listed tau ids plus trd0, trd1 and trd01. PWM3 allows only trd01. EXTPWM allows
	 * trd0, trd1 and trd01.
	 */
	private boolean isSupportAllocator(String mode, String id) {

		switch (mode) {
		case "PWM":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau10")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau12")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau14")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau16")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			} else {
				return false;
			}
		case "PWM3":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			} else {
				return false;
			}
		case "EXTPWM":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			} else {
				return false;
			}
		}
		// This is reached for any mode not listed above, including the empty string.
		return false;
	}

}
