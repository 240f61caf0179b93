/*
 * Builds the filter shown for the transfer component: a single "Mode" option with transmit,
 * receive and both items, with transmit selected by default. Its display names come from the
 * Messages bundle fields. The allocator list it refreshes is a new list holding every allocator of
 * the context, unfiltered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.Messages;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class C1MTransferFilter extends AbstractFilter {

	public C1MTransferFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	/**
	 * Returns a new list each call, so every call builds fresh option and item objects.
	 */
	protected Collection<FilterOption> createOptions(){
		
		List<FilterOption> options = new LinkedList<FilterOption>();
		
		/**
		 * transmit mode option
		 */
		{
			FilterOption optionMode = new FilterOption();
			optionMode.setId("Mode"); //$NON-NLS-1$
			// Reads the field filled when Messages loads its bundle.
			optionMode.setName(Messages.filterName);
			optionMode.setEnabled(true);
			options.add(optionMode);
			{
				FilterItem item1 = new FilterItem();
				item1.setId("transmit"); //$NON-NLS-1$
				item1.setName(Messages.filterItem1Name);
				item1.setEnabled(true);
				optionMode.addValue(item1);
				
				FilterItem item2 = new FilterItem();
				item2.setId("receive"); //$NON-NLS-1$
				item2.setName(Messages.filterItem2Name);
				item2.setEnabled(true);
				optionMode.addValue(item2);
				
				FilterItem item3 = new FilterItem();
				item3.setId("both"); //$NON-NLS-1$
				item3.setName(Messages.filterItem3Name);
				item3.setEnabled(true);
				optionMode.addValue(item3);
			}
			// The selection id names one of the three item ids added above.
			optionMode.setSelection("transmit"); //$NON-NLS-1$
		}
		return options;
	}
	
	/**
	 * Copies each context allocator into a new LinkedList in iteration order; changes to the
	 * returned list do not touch the context's collection.
	 */
	protected Collection<Allocator> refreshAllocators() {
		List<Allocator> allocators = new LinkedList<Allocator>();
		Collection<Allocator> refers = getContext().getAllocators();
		for (Allocator allocator : refers)
		{
			allocators.add(allocator);
		}
		return allocators;
	}
}
