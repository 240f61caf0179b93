/*
 * Defines the filter for the transfer context: one "Mode" option offering transmit, receive and
 * both, with transmit preselected, plus an allocator list copied from the owning context.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class TransferFilter extends AbstractFilter {

    public TransferFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        // Builds one enabled option whose three enabled items are added in this order; the id
        // later passed to setSelection is that of the first item.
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

        optionMode.setSelection("transmit");
        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        // Copies every allocator of the context into a fresh list, without filtering on the
        // selected mode, so changes to the returned list leave the context's collection alone.
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        for (Allocator allocator : getContext().getAllocators()) {
            allocators.add(allocator);
        }
        return allocators;
    }
}
