/*
 * Defines the user filter for this component: one enabled "ModeSetting" option with three enabled
 * items for transmit, receive and both directions, with transmit selected at the start. The
 * allocator list is taken from the context as it stands, with no filtering applied here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.MessagesIP2;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24CSIFilter extends AbstractFilter {

    public F23F24CSIFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        // The option and its items take their names from the IP2 message bundle, so the labels
        // match that variant.
        FilterOption optionMode = new FilterOption();
        optionMode.setId("ModeSetting");
        optionMode.setName(MessagesIP2.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem transItem = new FilterItem();
        transItem.setId("TransMode");
        transItem.setName(MessagesIP2.filterTransMode);
        transItem.setEnabled(true);
        optionMode.addValue(transItem);

        FilterItem recvItem = new FilterItem();
        recvItem.setId("RecvMode");
        recvItem.setName(MessagesIP2.filterRecvMode);
        recvItem.setEnabled(true);
        optionMode.addValue(recvItem);

        FilterItem bothItem = new FilterItem();
        bothItem.setId("BothMode");
        bothItem.setName(MessagesIP2.filterBothMode);
        bothItem.setEnabled(true);
        optionMode.addValue(bothItem);

        // The selection names an item id added above, so transmit mode is selected when the filter
        // is created.
        optionMode.setSelection("TransMode");

        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        // All of the context's allocators are returned whatever the filter selection is.
        return getContext().getAllocators();
    }
}
