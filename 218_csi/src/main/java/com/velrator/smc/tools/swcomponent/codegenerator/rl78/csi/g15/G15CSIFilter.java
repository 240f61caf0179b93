/*
 * Defines the allocator filter for G15 CSI. createOptions builds a single enabled ModeSetting
 * option offering transmit, receive and both modes, with transmit selected at start.
 * refreshAllocators returns the context's allocators as they are.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class G15CSIFilter extends AbstractFilter {
    public G15CSIFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode = new FilterOption();
        optionMode.setId("ModeSetting");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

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

        // The selection id must match one of the three item ids added above.
        optionMode.setSelection("TransMode");

        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        // No allocator is removed here, whatever mode is selected.
        return getContext().getAllocators();
    }
}
