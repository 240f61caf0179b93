/*
 * Builds a single ModeSetting filter option for the G24 CSI with three choices: transmit, receive
 * and both. A refresh returns the context's allocators unchanged. G24CSIMode reads this option's
 * selection when it sets up each allocatable's options, and masks the end-of-transfer option that
 * the selected mode does not use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The csi filter of G24.
 *
 */
public class G24CSIFilter extends AbstractFilter {

    public G24CSIFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions() {

        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode;
        optionMode = new FilterOption();
        optionMode.setId("ModeSetting");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        // All three items are enabled, and their ids must go on containing Trans or Recv, because
        // G24CSIMode tests the selection id with contains; BothMode contains neither, so it masks
        // nothing.
        FilterItem transItem = new FilterItem();
        transItem.setId("TransMode");
        transItem.setName(MessagesIP1.filterTransMode);
        transItem.setEnabled(true);
        optionMode.addValue(transItem);
        FilterItem recvItem = new FilterItem();
        recvItem.setId("RecvMode");
        recvItem.setName(MessagesIP1.filterRecvMode);
        recvItem.setEnabled(true);
        optionMode.addValue(recvItem);
        FilterItem bothItem = new FilterItem();
        bothItem.setId("BothMode");
        bothItem.setName(MessagesIP1.filterBothMode);
        bothItem.setEnabled(true);
        optionMode.addValue(bothItem);
        // Transmit mode is selected by default, so RecvEnd is masked unless another item is
        // chosen.
        optionMode.setSelection("TransMode");
        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        // No allocator is removed; every allocator from the context is returned.
        return getContext().getAllocators();
    }

}
