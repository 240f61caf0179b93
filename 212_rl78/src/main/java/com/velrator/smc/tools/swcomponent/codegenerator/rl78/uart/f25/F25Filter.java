/*
 * Builds the filter for this context: a single option with id Mode that offers the items transmit,
 * receive and both, with transmit preselected. The item ids are the same strings F25Uart tests in
 * addFunctionChildren. Allocators are passed through from the context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class F25Filter extends AbstractFilter {
	
	public F25Filter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		// A new list and new option objects are built on each call, so changing one result never
		// alters an earlier one.
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		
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

		// The selection is set by item id after all three items are added; changing or removing
		// the transmit item means changing this default too.
		optionMode.setSelection("transmit");
		
		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		// No filtering happens here: every allocator of the context is returned, whatever the Mode
		// selection.
		return getContext().getAllocators();
	}
}
