/*
 * Describes a transfer filter with a single "Mode" option whose three values are transmit, receive
 * and both, with transmit selected at first. It also supplies the allocator list as a fresh copy
 * of the context's allocators. Both collections are rebuilt on every call, so callers get new
 * lists each time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RH850U2CTransferFilter extends AbstractFilter {
    public RH850U2CTransferFilter(AbstractComponentContext context) {
        super(context);
    }


    protected Collection<FilterOption> createOptions() {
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
        // The selection is set after all three values are added, so the id "transmit" already
        // names one of the option's items.
        optionMode.setSelection("transmit");
        return options;
    }


    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        // Every allocator from the context is copied without filtering, whatever mode is selected.
        for(Allocator allocator : getContext().getAllocators()){
            allocators.add(allocator);
        }
        return allocators;
    }

}
