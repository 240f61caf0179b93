/*
 * Builds the filter for this component: one Mode option with items transmit, receive and both,
 * selected as transmit by default. It also passes every allocator of the context through without
 * filtering. These item ids are the same strings the mode checks in RH850U2CMspi compare against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RH850U2CTransferFilter extends AbstractFilter {
	
	public RH850U2CTransferFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		// The option is added to the list before its items; the items are then attached to the
		// same object.
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem item1 = new FilterItem();
		item1.setId("transmit");
		item1.setName(Messages.filterItem1Name);
		item1.setEnabled(true);
		optionMode.addValue(item1);

		FilterItem item2 = new FilterItem();
		item2.setId("receive");
		item2.setName(Messages.filterItem2Name);
		item2.setEnabled(true);
		optionMode.addValue(item2);

		FilterItem item3 = new FilterItem();
		item3.setId("both");
		item3.setName(Messages.filterItem3Name);
		item3.setEnabled(true);
		optionMode.addValue(item3);

		// The default selection must match one of the item ids added above.
		optionMode.setSelection("transmit");

		return options;
	}

	@Override 
	protected Collection<Allocator> refreshAllocators() {
	// Copies each allocator into a fresh list, so changes to the returned list leave the context's
	// own collection untouched.
	LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		
		for (Allocator allocator: getContext().getAllocators()) {
			allocators.add(allocator);
		}

		return allocators;
	}
}
