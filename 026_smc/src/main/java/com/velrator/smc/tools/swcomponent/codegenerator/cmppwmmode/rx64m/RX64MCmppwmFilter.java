/*
 * Builds the filter for the RX64M Cmppwm component. It has a single "Mode" option with three
 * enabled items, Cmppwm1 selected at the start, and an allocator list that depends only on whether
 * any of those items is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MCmppwmFilter extends AbstractFilter {

  
    public RX64MCmppwmFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
    
    
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        
        FilterOption optionMode = new FilterOption();
        optionMode.setId("Mode");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);
        
        FilterItem item1 = new FilterItem();
        item1.setId("Cmppwm1");
        item1.setName(Messages.filterItem1Name);
        item1.setEnabled(true);
        optionMode.addValue(item1);
        
        FilterItem item2 = new FilterItem();
        item2.setId("Cmppwm2");
        item2.setName(Messages.filterItem2Name);
        item2.setEnabled(true);
        optionMode.addValue(item2);

        FilterItem item3 = new FilterItem();
        item3.setId("Cmppwm3");
        item3.setName(Messages.filterItem3Name);
        item3.setEnabled(true);
        optionMode.addValue(item3);
        
        // The initial selection must match the id of one of the three items added above.
        optionMode.setSelection("Cmppwm1");
        
        return options;
    }
    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        FilterOption optionMode = getOption("Mode");
        
        // The mode does not narrow the result. If any of the three items is active, every
        // allocator of the context is copied into a new list in context order; otherwise the
        // returned list is empty.
        if (optionMode.isActive("Cmppwm1") || optionMode.isActive("Cmppwm2") || optionMode.isActive("Cmppwm3")) {
            for (Allocator allocator : getContext().getAllocators()) {
                allocators.add(allocator);
            }
        }
        return allocators;
    }
}
