/*
 * Defines the transfer-direction filter. It offers one "Mode" option with the items transmit,
 * receive and both, selects transmit by default, and passes every allocator of its context through
 * without filtering. The item ids are the same strings the channel class compares its filter mode
 * against when it masks options and skips interrupts, so renaming an id here would break those
 * comparisons.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RH850U2ATransferFilter extends AbstractFilter{

    public RH850U2ATransferFilter(AbstractComponentContext allocatorContext)
    {
        super(allocatorContext);
    }

    /**
     * Returns a single option; item order here is the order in which they are added: transmit,
     * receive, both.
     */
    protected Collection<FilterOption> createOptions()
    {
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
        
        
        //filter item for transmit and receive together
        FilterItem item3 = new FilterItem();
        item3.setId("both");
        item3.setName(Messages.filterItem3Name);
        item3.setEnabled(true);
        optionMode.addValue(item3);

        // The initial selection must match one of the item ids added above.
        optionMode.setSelection("transmit");

        return options;
    }

    /**
     * Copies every allocator from the context in its original order into a new list, so the
     * selected mode does not narrow the result.
     */
    protected Collection<Allocator> refreshAllocators()
    {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        for(Allocator allocator : this.getContext().getAllocators())
        {
            allocators.add(allocator);
        }
        return allocators;
    }
}
