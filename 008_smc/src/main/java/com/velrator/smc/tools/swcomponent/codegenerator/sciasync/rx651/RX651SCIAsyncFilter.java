/*
 * Builds the filter choices for the RX651 asynchronous SCI: one Mode option with six work modes,
 * covering transmit, receive and both in plain and multiprocessor forms, with transmit selected at
 * the start. Allocators come straight from the context on each refresh.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * RX651SCIAsyncFilter
 *
 */
public class RX651SCIAsyncFilter extends AbstractFilter	{

	public RX651SCIAsyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	protected Collection<FilterOption> createOptions() {
		// A LinkedList keeps the options in the order they are added, and only Mode is added.
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		//create option 'Mode'
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.WORKMODE);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		// Items are added in this order: plain transmit, receive and both, then the same three for
		// multiprocessor use.
		FilterItem transItem = new FilterItem();
		transItem.setId("TransMode");
		transItem.setName(Messages.TRANSMODE);
		transItem.setEnabled(true);
		optionMode.addValue(transItem);
		
		FilterItem recvItem = new FilterItem();
		recvItem.setId("RecvMode");
		recvItem.setName(Messages.RECVMODE);
		recvItem.setEnabled(true);
		optionMode.addValue(recvItem);
		
		FilterItem bothItem = new FilterItem();
		bothItem.setId("BothMode");
		bothItem.setName(Messages.TRANSRECVMODE);
		bothItem.setEnabled(true);
		optionMode.addValue(bothItem);
		
		FilterItem transItemMulti = new FilterItem();
		transItemMulti.setId("MultiTransMode");
		transItemMulti.setName(Messages.TRANSMODE_MULTI);
		transItemMulti.setEnabled(true);
		optionMode.addValue(transItemMulti);
		
		FilterItem recvItemMulti = new FilterItem();
		recvItemMulti.setId("MultiRecvMode");
		recvItemMulti.setName(Messages.RECVMODE_MULTI);
		recvItemMulti.setEnabled(true);
		optionMode.addValue(recvItemMulti);
		
		FilterItem bothItemMulti = new FilterItem();
		bothItemMulti.setId("MultiBothMode");
		bothItemMulti.setName(Messages.TRANSRECVMODE_MULTI);
		bothItemMulti.setEnabled(true);
		optionMode.addValue(bothItemMulti);

		// The selection id must match an item id added above, and TransMode is the first item.
		optionMode.setSelection("TransMode");
		
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// Returns whatever collection the context gives, without filtering by the selected mode.
		return getContext().getAllocators();
	}
	
}
