/*
 * Offers a single "Operatingmode" filter option with the items PWM, EXTPWM and PWM3, and narrows
 * the context's allocators to those that fit the chosen mode. createOptions builds the option with
 * PWM selected. refreshAllocators then reads which item is active and keeps each allocator whose
 * id is in that mode's list. Ids ending in tau.. are listed only for PWM; trd0 and trd1 serve PWM
 * and EXTPWM; trd01 serves all three modes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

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
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption optionMode;
		{
			optionMode = new FilterOption();
			optionMode.setId("Operatingmode");
			optionMode.setName(Messages.filterName);
			optionMode.setEnabled(true);
			options.add(optionMode);
			{
				FilterItem itempwm = new FilterItem();
				itempwm.setId("PWM");
				itempwm.setName(Messages.PWMName);
				itempwm.setEnabled(true);
				optionMode.addValue(itempwm);
			}
			{
				FilterItem itemextpwm = new FilterItem();
				itemextpwm.setId("EXTPWM");
				itemextpwm.setName(Messages.EXTPWMName);
				itemextpwm.setEnabled(true);
				optionMode.addValue(itemextpwm);
			}
			{
				FilterItem itempwm3 = new FilterItem();
				itempwm3.setId("PWM3");
				itempwm3.setName(Messages.PWM3Name);
				itempwm3.setEnabled(true);
				optionMode.addValue(itempwm3);
			}
			// PWM is the initial selection, so a fresh filter lists the PWM allocators.
			optionMode.setSelection("PWM");
		}
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		FilterOption optMode = getOption("Operatingmode");
		// Checks run in the order PWM, EXTPWM, PWM3, and the first active item wins. If none is
		// active, curMode stays empty, isSupportAllocator falls to its default branch, and the
		// returned list is empty.
		String curMode = "";
		if (optMode.isActive("PWM")) {
			curMode = "PWM";
		} else if (optMode.isActive("EXTPWM")) {
			curMode = "EXTPWM";
		} else if (optMode.isActive("PWM3")) {
			curMode = "PWM3";
		}
		// The result keeps the order of the context's allocator list.
		for (Allocator allocator : getContext().getAllocators()) {
			if (isSupportAllocator(curMode, allocator.getId())) {
				allocators.add(allocator);
			}
		}
		return allocators;
	}

	private boolean isSupportAllocator(String mode, String id) {
		switch (mode) {
		case "PWM":
			// Ids are compared against the full allocator ids, ignoring case. For example, an id
			// ending in pwm.tau04 passes only in PWM mode.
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
			}
			break;
		case "PWM3":
			// PWM3 accepts only the trd01 allocator.
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			}
			break;
		case "EXTPWM":
			// EXTPWM accepts the trd0, trd1 and trd01 allocators but none of the tau ones.
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}
}
