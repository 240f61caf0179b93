/*
 * Decides which SPI channel mode a context works in. createOptions builds one enabled ModeSetting
 * option with three enabled items (transmit, receive, both), each made by createItem.
 * refreshAllocators hands back the allocator list of the context passed to the constructor, which
 * getContext returns.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Offers the ModeSetting filter option (transmit, receive, or both) and every channel of the
 * context.
 */
public class SPIFilter extends AbstractFilter {

	public SPIFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId(IP1Constants.OPTION_FILTER_MODE);
		optionMode.setName(MessagesIP1.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		optionMode.addValue(createItem(IP1Constants.ITEM_TX, MessagesIP1.filterTransMode));
		optionMode.addValue(createItem(IP1Constants.ITEM_RV, MessagesIP1.filterRecvMode));
		optionMode.addValue(createItem(IP1Constants.ITEM_BOTH, MessagesIP1.filterBothMode));
		// The selection refers to an item by its id. It is set after the three items are added,
		// and transmit is the initial choice.
		optionMode.setSelection(IP1Constants.ITEM_TX);
		return options;
	}

	private FilterItem createItem(String id, String name) {
		FilterItem item = new FilterItem();
		item.setId(id);
		item.setName(name);
		item.setEnabled(true);
		return item;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// The mode does not narrow this list: every allocator the context holds is returned as it
		// is.
		return getContext().getAllocators();
	}
}
