/*
 * Defines the filter for F1KH transfers: one Mode option with the items transmit, receive and
 * both, all enabled, with transmit selected at the start. The allocators it lists are a fresh copy
 * of every allocator in its context, kept in the context's order, with no condition applied.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class F1KHTransferFilter extends AbstractFilter {
    
    public F1KHTransferFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    /**
     * Each brace block scopes one item's local variable so the same name can be reused. The option
     * goes into the list before its items are added, which works because the list holds the same
     * object.
     */
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        {
            FilterOption optionMode = new FilterOption();
            optionMode.setId("Mode");
            optionMode.setName(Messages.filterName);
            optionMode.setEnabled(true);
            options.add(optionMode);
            {
                FilterItem item = new FilterItem();
                item.setId("transmit");
                item.setName(Messages.filterItem1Name);
                item.setEnabled(true);
                optionMode.addValue(item);
            }
            {
                FilterItem item = new FilterItem();
                item.setId("receive");
                item.setName(Messages.filterItem2Name);
                item.setEnabled(true);
                optionMode.addValue(item);
            }
            {
                FilterItem item = new FilterItem();
                item.setId("both");
                item.setName(Messages.filterItem3Name);
                item.setEnabled(true);
                optionMode.addValue(item);
            }
            // The selection uses the item id transmit, not its display name.
            optionMode.setSelection("transmit"); // Default
        }
        return options;
    }

    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<>();
        // Copying into a new list lets callers change the result without touching the context's
        // own collection.
        for (Allocator allocator : getContext().getAllocators()) {
            allocators.add(allocator);
        }
        return allocators;
    }
}
