/*
 * Builds the single "Mode" filter option shown for UART allocation, with the items transmit,
 * receive and both, and transmit preselected. The allocator list it reports is the context's own
 * list, returned without change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24Filter extends AbstractFilter {

	public F23F24Filter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		FilterItem item1 = new FilterItem();
		// The item ids transmit, receive and both are the same strings F23F24Uart compares its
		// filter mode against when it decides which function children to add, so renaming one here
		// breaks that match.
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
		
		// The default selection must equal one of the item ids added above.
		optionMode.setSelection("transmit");
		
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// Returns the context's allocators as they are; the selected mode does not filter them in
		// this method.
		return getContext().getAllocators();
	}
	
}
