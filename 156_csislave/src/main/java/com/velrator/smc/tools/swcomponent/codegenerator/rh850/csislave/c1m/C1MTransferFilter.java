/*
 * Builds the filter for the C1M variant. It has a single "Mode" option offering transmit, receive
 * and both, with transmit selected at start, and it takes its allocator list straight from the
 * context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class C1MTransferFilter extends AbstractFilter {

	public C1MTransferFilter(AbstractComponentContext context) {
		super(context);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		// Holds just the one option; its items are attached after it is added, which works because
		// the list keeps a reference to the same object.
		Collection<FilterOption> options = new LinkedList<FilterOption>();

		FilterOption option = new FilterOption();
		option.setId("Mode");
		option.setName(Messages.filterName);
		option.setEnabled(true);
		options.add(option);

		FilterItem item = new FilterItem();
		item.setId("transmit");
		item.setName(Messages.filterItem1Name);
		item.setEnabled(true);
		option.addValue(item);	
		
		item = new FilterItem();
		item.setId("receive");
		item.setName(Messages.filterItem2Name);
		item.setEnabled(true);
		option.addValue(item);
		
		item = new FilterItem();
		item.setId("both");
		item.setName(Messages.filterItem3Name);
		item.setEnabled(true);
		option.addValue(item);

		// Selects by item id, here the first of the three items added above.
		option.setSelection("transmit");

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// Returns the context's collection itself rather than building a new list.
		return getContext().getAllocators();
	}
}
