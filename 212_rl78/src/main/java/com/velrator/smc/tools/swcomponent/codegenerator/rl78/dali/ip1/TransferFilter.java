/*
 * Filter for the DALI transfer context that offers a single option, the mode, with transmit,
 * receive and both as its choices, and passes through every allocator its context holds.
 * createOptions builds the option list with display names from Messages, and refreshAllocators
 * copies the context's allocators into a new list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class TransferFilter extends AbstractFilter{

	public TransferFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}

	protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        FilterOption optionMode = new FilterOption();
        optionMode.setId(IP1Constants.OPTION_MODE);
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem item1 = new FilterItem();
        item1.setId(IP1Constants.ITEM_TRANSMIT);
        item1.setName(Messages.filterItem1Name);
        item1.setEnabled(true);
        optionMode.addValue(item1);

        FilterItem item2 = new FilterItem();
        item2.setId(IP1Constants.ITEM_RECEIVE);
        item2.setName(Messages.filterItem2Name);
        item2.setEnabled(true);
        optionMode.addValue(item2);

        FilterItem item3 = new FilterItem();
        item3.setId(IP1Constants.ITEM_BOTH);
        item3.setName(Messages.filterItem3Name);
        item3.setEnabled(true);
        optionMode.addValue(item3);

        // Transmit is preselected, so the filter starts in transmit mode until the user picks
        // another item; the id must match one of the three items added above.
        optionMode.setSelection(IP1Constants.ITEM_TRANSMIT);

        return options;
	}

	protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        // Copying into a fresh list leaves the context's own collection untouched when the caller
        // changes the result; an empty context yields an empty list.
        for(Allocator allocator : getContext().getAllocators()){
            allocators.add(allocator);
        }
        return allocators;
	}

}
