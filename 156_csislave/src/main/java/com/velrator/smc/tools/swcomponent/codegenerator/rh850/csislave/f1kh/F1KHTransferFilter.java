/*
 * Builds the filter for the F1KH variant. It has one "Mode" option whose items are transmit,
 * receive and both, with transmit chosen at start, and it supplies allocators as a new list filled
 * from the context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class F1KHTransferFilter extends AbstractFilter {

	public F1KHTransferFilter(AbstractComponentContext context) {
		super(context);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		// The returned collection holds only the Mode option; its three items are added to that
		// option afterwards.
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
		
		// Picks the initial item by id, matching the first item added above.
		option.setSelection("transmit");
		
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// Copies the context's allocators one by one into a new list in iteration order, so
		// changes to the returned list leave the context's own collection alone. An empty context
		// gives an empty list.
		Collection<Allocator> result=
				new LinkedList<Allocator>();
		
		Collection<Allocator> allocatoList = getContext().getAllocators();
		
		for(Allocator allocator:allocatoList){
			result.add(allocator);
		}
		
		return result;
	}
}
