/*
 * Defines the transfer mode filter. It builds one enabled "Mode" option whose items are
 * "transmit", "receive" and "both", and it offers every allocator in the context. These item ids
 * are the same strings that RH850U2BMspi compares, ignoring case, when it masks options and skips
 * interrupt bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RH850U2BTransferFilter extends AbstractFilter {

    public RH850U2BTransferFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    /**
     * Each call builds a fresh list holding one option. The three items are added in the order
     * transmit, receive, both, and all are enabled.
     */
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode = new FilterOption();
        optionMode.setId("Mode");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem item = new FilterItem();
        item.setId("transmit");
        item.setName(Messages.filterItem1Name);
        item.setEnabled(true);
        optionMode.addValue(item);

        item = new FilterItem();
        item.setId("receive");
        item.setName(Messages.filterItem2Name);
        item.setEnabled(true);
        optionMode.addValue(item);
        
        item = new FilterItem();
        item.setId("both");
        item.setName(Messages.filterItem3Name);
        item.setEnabled(true);
        optionMode.addValue(item);

        // With no other choice made, transmit is the selected mode.
        optionMode.setSelection("transmit");
        return options;
    }

    /**
     * Copies every allocator from the context into a new list without filtering, so the selected
     * mode does not narrow the choices. An empty context gives an empty list.
     */
    protected Collection<Allocator> refreshAllocators() {
        Collection<Allocator> all = getContext().getAllocators();
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        for (Allocator one : all) {
            allocators.add(one);
        }

        return allocators;
    }

}
