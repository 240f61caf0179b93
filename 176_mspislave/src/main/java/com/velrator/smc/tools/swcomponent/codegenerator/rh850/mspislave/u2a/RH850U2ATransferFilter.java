/*
 * Provides the filter for the RH850U2A MSPI transfer context. It offers a single "Mode" option
 * with transmit, receive and both items, with transmit preselected. These ids are the strings
 * RH850U2AMspi compares against its filter mode. Allocator refresh copies the context's allocators
 * without removing any.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * For RH850U2A mspi filter use only
 */
public class RH850U2ATransferFilter extends AbstractFilter {
    /**
     *
     * @param allocatorContext
     *            The allocactor context.
     */
    public RH850U2ATransferFilter(AbstractComponentContext allocatorContext) {
        // The context is passed to the superclass, which the allocator refresh later reads through
        // getContext().
        super(allocatorContext);
    }

    /**
     * Creates options
     * @return options
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        // A new list is built on every call, so each option set is independent.
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        FilterOption optionMode = new FilterOption();
        // All three items are added to this one option, so a selection picks exactly one mode.
        optionMode.setId("Mode");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem item1 = new FilterItem();
        // "transmit" is one of the ids RH850U2AMspi compares ignoring case to mask the receive
        // priority and drop the receive binding.
        item1.setId("transmit");
        item1.setName(Messages.filterItem1Name);
        item1.setEnabled(true);
        optionMode.addValue(item1);

        FilterItem item2 = new FilterItem();
        // "receive" is the id that triggers masking of the transmit priority, the transmit output
        // drive strength and the data-consistency tags in RH850U2AMspi.
        item2.setId("receive");
        item2.setName(Messages.filterItem2Name);
        item2.setEnabled(true);
        optionMode.addValue(item2);

        FilterItem item3 = new FilterItem();
        // "both" matches none of RH850U2AMspi's mode checks, so every option and binding that
        // interrupts allow stays active.
        item3.setId("both");
        item3.setName(Messages.filterItem3Name);
        item3.setEnabled(true);
        optionMode.addValue(item3);

        // Transmit is the default selection until the user changes it.
        optionMode.setSelection("transmit");

        return options;
    }

    /**
     * Refresh the allocators
     * @return The updated allocator
     */
    @Override
    protected Collection<Allocator> refreshAllocators() {
        // All of the context's allocators are copied into a fresh list in the same order; this
        // filter never excludes any.
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        for (Allocator allocator : this.getContext().getAllocators()) {
            allocators.add(allocator);
        }
        return allocators;
    }
}
