/*
 * Filter for the RX72M DSMIF context. It offers one "Mode" option with Master and Slave choices,
 * preselected to Slave. It passes every allocator from the context through without removing any.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m;

import com.velrator.smc.tools.swcomponent.cg.dsmif.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class RX72MFilter extends AbstractFilter {

    public RX72MFilter(AbstractComponentContext context) {
        super(context);
    }

    protected Collection<FilterOption> createOptions() {
        List<FilterOption> options = new LinkedList<FilterOption>();

        FilterOption optionMode = new FilterOption();
        optionMode.setId("Mode");
        optionMode.setName(Messages.DSMIF_WorkMode);
        optionMode.setEnabled(true);
        options.add(optionMode);

        // The ID "Master" is the exact string RX72MDSMIF compares its active mode against. Any
        // other selection takes the slave clock-direction path there.
        FilterItem masterItem = new FilterItem();
        masterItem.setId("Master");
        masterItem.setName(Messages.DSMIF_MasterMode);
        masterItem.setEnabled(true);
        optionMode.addValue(masterItem);

        FilterItem slaveItem = new FilterItem();
        slaveItem.setId("Slave");
        slaveItem.setName(Messages.DSMIF_SlaveMode);
        slaveItem.setEnabled(true);
        optionMode.addValue(slaveItem);

        //Default set Slave mode;
        optionMode.setSelection("Slave");
        return options;
    }

    /**
     * Copies each allocator of the context into a new list in iteration order. The mode selection
     * does not remove anything here, and callers that change the returned list leave the context's
     * own collection untouched.
     */
    protected Collection<Allocator> refreshAllocators() {
        List<Allocator> allocators = new LinkedList<Allocator>();

        for (Allocator allocator : getContext().getAllocators()) {
            allocators.add(allocator);
        }

        return allocators;
    }

}
