/*
 * Defines the component filter for G16 CSI: one enabled "ModeSetting" option with transmit,
 * receive and both-directions items, all enabled, and transmit selected by default. Refreshing
 * returns the context's full allocator list without filtering it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The class save the options of a component that filter the components.
 */
public class G16CSIFilter extends AbstractFilter {

    public G16CSIFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        // "ModeSetting" is the filter id that mode classes compare against when they mask
        // interrupt options.
        FilterOption optionMode = new FilterOption();
        optionMode.setId("ModeSetting");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        // The item ids contain "Trans" and "Recv" so that substring checks can tell them apart;
        // "BothMode" contains neither.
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

        // Transmit mode is selected until the user changes it.
        optionMode.setSelection("TransMode");
        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        // The allocators are not narrowed by the selected mode; the context's collection is
        // returned as is.
        return this.getContext().getAllocators();
    }
}
