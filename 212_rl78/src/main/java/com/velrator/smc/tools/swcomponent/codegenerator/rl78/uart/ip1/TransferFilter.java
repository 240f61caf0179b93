/*
 * Builds the filter for the transfer component. It offers one option, Mode, whose items are
 * transmit, receive and both, with localized names. It also supplies the allocators to show, which
 * are a copy of every allocator held by the context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

//----< AbstractFilter >-------------------------------------------------------------------
public class TransferFilter extends AbstractFilter {
	public TransferFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
		Collection<FilterOption> options = new LinkedList<FilterOption>();

		// Option and items are all created enabled; items appear in the order they are added:
		// transmit, receive, both.
		FilterOption filterOption1 = new FilterOption();
		filterOption1.setId(IP1Constants.OPTION_MODE);
		filterOption1.setName(Messages.filterName);
		filterOption1.setEnabled(true);
		options.add(filterOption1);

		FilterItem filterItem1 = new FilterItem();
		filterItem1.setId(IP1Constants.ITEM_TRANSMIT);
		filterItem1.setName(Messages.filterItem1Name);
		filterItem1.setEnabled(true);
		filterOption1.addValue(filterItem1);

		FilterItem filterItem2 = new FilterItem();
		filterItem2.setId(IP1Constants.ITEM_RECEIVE);
		filterItem2.setName(Messages.filterItem2Name);
		filterItem2.setEnabled(true);
		filterOption1.addValue(filterItem2);

		FilterItem filterItem3 = new FilterItem();
		filterItem3.setId(IP1Constants.ITEM_BOTH);
		filterItem3.setName(Messages.filterItem3Name);
		filterItem3.setEnabled(true);
		filterOption1.addValue(filterItem3);
		// Set after all items are added so the transmit id names an existing item; transmit is the
		// initial selection.
		filterOption1.setSelection(IP1Constants.ITEM_TRANSMIT);

		return options;
	}
	
	/**
	 * Copies into a new list, so changes the caller makes to the result do not reach the context's
	 * own allocator collection. No allocator is filtered out, whatever Mode is selected.
	 */
	protected Collection<Allocator> refreshAllocators() {
		Collection<Allocator> allocators = new LinkedList<Allocator>();
		for (Allocator allocator : getContext().getAllocators()) {
			allocators.add(allocator);
		}
		return allocators;
	}
}
