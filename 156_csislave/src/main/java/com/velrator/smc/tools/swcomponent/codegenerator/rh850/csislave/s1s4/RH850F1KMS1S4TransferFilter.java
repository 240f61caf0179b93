/*
 * Filter that offers one Mode option with transmit, receive and both choices and starts on
 * transmit. It passes all allocators of its context through without dropping any.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RH850F1KMS1S4TransferFilter extends AbstractFilter {

    public RH850F1KMS1S4TransferFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);

    }


    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        // Builds a single option. The Mode id and the item ids are fixed strings, and the shown
        // names come from Messages.
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode = new FilterOption();
        FilterItem item1;
        FilterItem item2;
        FilterItem item3;

        optionMode.setId("Mode");
        optionMode.setName(Messages.filterName);
        // The option and each item are enabled, so all three modes can be picked.
        optionMode.setEnabled(true);
        options.add(optionMode);
        item1 = new FilterItem();
        // Item ids are lowercase, and the selection below refers to an item by this id.
        item1.setId("transmit");
        item1.setName(Messages.filterItem1Name);
        item1.setEnabled(true);
        optionMode.addValue(item1);
        item2 = new FilterItem();
        item2.setId("receive");
        item2.setName(Messages.filterItem2Name);
        item2.setEnabled(true);
        optionMode.addValue(item2);
        item3 = new FilterItem();
        item3.setId("both");
        item3.setName(Messages.filterItem3Name);
        item3.setEnabled(true);
        optionMode.addValue(item3);
        // The default selection is set by item id, after all three items are added.
        optionMode.setSelection("transmit");
        return options;
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#refreshAllocators()
     */
    @Override
    protected Collection<Allocator> refreshAllocators() {
        // Copies the context's allocators into a new list in iteration order, so an empty context
        // gives an empty list and no allocator is filtered out.
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        for (Allocator allocator : getContext().getAllocators()) {
            allocators.add(allocator);
        }
        return allocators;
    }

}
