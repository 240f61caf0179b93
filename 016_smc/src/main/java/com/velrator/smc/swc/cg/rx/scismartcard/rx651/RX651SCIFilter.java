/*
 * Filter offering one Mode option with Transmission, Reception and TransandRecep items, with
 * Transmission selected by default. refreshAllocators passes through every allocator of the
 * context unchanged, so the chosen mode does not narrow the list.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX651SCIFilter extends AbstractFilter {

	public RX651SCIFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {

		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		// Mode
		FilterOption optionMode = new FilterOption();
		// These id strings are the same ones the component code tests in its Mode option, so keep
		// them in step; display names come from Messages.
		optionMode.setId("Mode");
		optionMode.setName(Messages.sci_Mode);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem itemTransmission = new FilterItem();
		itemTransmission.setId("Transmission");
		itemTransmission.setName(Messages.sci_Transmission);
		itemTransmission.setEnabled(true);
		optionMode.addValue(itemTransmission);

		FilterItem itemRecep = new FilterItem();
		itemRecep.setId("Reception");
		itemRecep.setName(Messages.sci_Reception);
		itemRecep.setEnabled(true);
		optionMode.addValue(itemRecep);

		FilterItem itemTransandRecep = new FilterItem();
		itemTransandRecep.setId("TransandRecep");
		itemTransandRecep.setName(Messages.sci_TrandRecep);
		itemTransandRecep.setEnabled(true);
		optionMode.addValue(itemTransandRecep);
		// default value
		optionMode.setSelection("Transmission");


		// Each call returns a new list holding new option objects.
		return options;
	}

	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		/* select new allocator */
		for (Allocator allocator : this.getContext().getAllocators()) {
			// Copies in context order with no condition; an empty context gives an empty list.
			allocators.add(allocator);
		}
		return allocators;
	}

}
