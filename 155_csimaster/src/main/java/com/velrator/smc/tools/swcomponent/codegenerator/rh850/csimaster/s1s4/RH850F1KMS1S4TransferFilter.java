/*
 * Builds the filter for this CSI master generator. It has one enabled option, "Mode", with three
 * enabled items, transmit, receive and both, and transmit is selected at the start.
 * refreshAllocators passes on every allocator of the context without narrowing the list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Functional filter instance for RH850/F1K-S1 CSI Master Generator.
 */
public class RH850F1KMS1S4TransferFilter extends AbstractFilter {
    /**
     * Constructor.
     *
     * @param allocatorContext the allocator context
     */
    public RH850F1KMS1S4TransferFilter (final AbstractComponentContext allocatorContext) {
        super (allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions () {
        // Each call builds a new list and new FilterOption and FilterItem objects, so separate
        // calls never share them.
        LinkedList<FilterOption> options = new LinkedList<FilterOption> ();

        FilterOption optionMode = new FilterOption ();
        optionMode.setId ("Mode");
        optionMode.setName (Messages.filterName);
        optionMode.setEnabled (true);
        options.add (optionMode);

        FilterItem item1 = new FilterItem ();
        item1.setId ("transmit");
        item1.setName (Messages.filterItem1Name); // - Transmission Operation
        item1.setEnabled (true);
        optionMode.addValue (item1);

        FilterItem item2 = new FilterItem ();
        item2.setId ("receive");
        item2.setName (Messages.filterItem2Name); // - Reception operation
        item2.setEnabled (true);
        optionMode.addValue (item2);

        FilterItem item3 = new FilterItem ();
        item3.setId ("both");
        item3.setName (Messages.filterItem3Name); // - Both Transmission and Reception Operation
        item3.setEnabled (true);
        optionMode.addValue (item3);
        // The selection is set by id only after all three items are added, so "transmit" refers to
        // an item that is already present.
        optionMode.setSelection ("transmit");

        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators () {
        // Copies the allocators into a new LinkedList in the context's iteration order; a context
        // with no allocators gives an empty list.
        LinkedList<Allocator> allocators = new LinkedList<Allocator> ();
        for (Allocator allocator : this.getContext ().getAllocators ()) {
            allocators.add (allocator);
        }
        return allocators;
    }

}
