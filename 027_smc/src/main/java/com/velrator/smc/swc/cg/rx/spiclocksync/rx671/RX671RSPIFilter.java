/*
 * Builds the RX671 filter page. It first rebuilds the inherited mode option with a SlaveRx entry
 * placed after SlaveTx and makes SlaveFull the default. It then filters the context's allocators
 * by that option: in SlaveRx, allocators whose id contains sci are dropped, and on parts with
 * fewer than 144 pins any slave selection drops channels 9 and 11.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The class for RSPI filter page of RX671.
 */
public class RX671RSPIFilter extends RX651ClockSyncFilter {

    public RX671RSPIFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        Collection<FilterOption> options = super.createOptions();

        // Only the first option from the parent is read and treated as the mode option; the others
        // are discarded below.
        FilterOption optionMode = options.iterator().next();
        FilterOption optionModeNew = new FilterOption();
        optionModeNew.setId("Mode");
        optionModeNew.setName(Messages.filterName);
        optionModeNew.setEnabled(true);

        for (FilterItem item : optionMode.getItems()) {
            optionModeNew.addValue(item);
            // SlaveRx is inserted directly after SlaveTx and the existing item order is kept; if
            // no item has id SlaveTx, SlaveRx is never added.
            if (item.getId().equals("SlaveTx")) {
                FilterItem itemSlaveReceive = new FilterItem();
                itemSlaveReceive.setId("SlaveRx");
                itemSlaveReceive.setName(Messages.filterSlaveReceiveName);
                itemSlaveReceive.setEnabled(true);
                optionModeNew.addValue(itemSlaveReceive);
            }
        }

        optionModeNew.setSelection("SlaveFull");

        // Clears the parent's collection in place, so the returned collection holds only the new
        // mode option.
        options.removeAll(options);
        options.add(optionModeNew);
        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {

        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        FilterOption optMode = getOption("Mode");

        // Refresh Allocators list
        for (Allocator allocator : getContext().getAllocators()) {
            // Any allocator whose id contains sci is skipped while SlaveRx is active.
            if (optMode.isActive("SlaveRx")
                    && allocator.getId().contains("sci")) {
                continue;
            }

            boolean isSlave = optMode.getSelection().getId()
                    .contains("Slave");
            String channel = allocator.getChannelLevel0();
            // Example: a 100-pin part with a mode whose id contains Slave drops channels 9 and 11;
            // at 144 pins or more, or with a non-slave mode, those channels stay.
            boolean notSupportSlave = ((pinCount < 144) && isSlave
                    && ("9".equals(channel) || "11"
                    .equals(channel)));

            if (notSupportSlave) {
                continue;
            }

            allocators.add(allocator);
        }

        return allocators;
    }

}
