/*
 * Builds the mode filter for the CSI component: one enabled "ModeSetting" option offering
 * transmit, receive and both, all enabled, with transmit preselected. The chosen item's id is
 * later read by G22CSIMode.initializeOptionSource to mask the end options that do not apply.
 * Allocators pass through from the context without any narrowing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class G22CSIFilter extends AbstractFilter {

    /**
     * Constructor.
     * @param allocatorContext the component context
     */
    public G22CSIFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        // A fresh list on each call holds the one option; the three items below are attached to it
        // in order, so the choices appear as transmit, receive, both.
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode = new FilterOption();
        optionMode.setId("ModeSetting");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);
        {
            FilterItem transItem = new FilterItem();
            transItem.setId("TransMode");
            transItem.setName(MessagesIP1.filterTransMode);
            transItem.setEnabled(true);
            optionMode.addValue(transItem);
        }

        {
            FilterItem recvItem = new FilterItem();
            recvItem.setId("RecvMode");
            recvItem.setName(MessagesIP1.filterRecvMode);
            recvItem.setEnabled(true);
            optionMode.addValue(recvItem);
        }
        {
            FilterItem bothItem = new FilterItem();
            bothItem.setId("BothMode");
            bothItem.setName(MessagesIP1.filterBothMode);
            bothItem.setEnabled(true);
            optionMode.addValue(bothItem);
        }
        // The default id "TransMode" contains "Trans", so unless the user changes it G22CSIMode
        // masks the "RecvEnd" option.
        optionMode.setSelection("TransMode");
        return options;
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#refreshAllocators()
     */
    @Override
    protected Collection<Allocator> refreshAllocators() {
        // No filtering is applied here; the context's allocators are returned as they are.
        return getContext().getAllocators();
    }
}
