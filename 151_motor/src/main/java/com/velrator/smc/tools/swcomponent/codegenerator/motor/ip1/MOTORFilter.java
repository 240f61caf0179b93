/*
 * Filters the context's allocators by motor type. createOptions builds a single "MotorType" option
 * with three items, with the BLDC three-phase item selected by default. refreshAllocators keeps
 * only the allocators whose id contains the substring tied to the active item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class MOTORFilter extends AbstractFilter
{
    public MOTORFilter(AbstractComponentContext allocatorContext)
    {
        super(allocatorContext);

    }

    protected Collection<FilterOption> createOptions()
    {
        // The options are returned in a new list on each call.
        Collection<FilterOption> options = new LinkedList<FilterOption>();

        FilterOption optionMode = new FilterOption();
        optionMode.setId("MotorType");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        // Each item id here is the value that refreshAllocators checks with isActive.
        FilterItem item0 = new FilterItem();
        item0.setId("FilterItemBldc3ph");
        item0.setName(Messages.filterItemBldc3ph);
        item0.setEnabled(true);
        optionMode.addValue(item0);
        
        FilterItem item1 = new FilterItem();
        item1.setId("FilterItemStmFast");
        item1.setName(Messages.filterItemStmFast);
        item1.setEnabled(true);
        optionMode.addValue(item1);
        
        FilterItem item2 = new FilterItem();
        item2.setId("FilterItemStmSlow");
        item2.setName(Messages.filterItemStmSlow);
        item2.setEnabled(true);
        optionMode.addValue(item2);

        // BLDC three-phase is the starting selection.
        optionMode.setSelection("FilterItemBldc3ph");

        return options;
    }

    /**
     * The items are tested in a fixed order, and the first active one decides the substring. The
     * match is case-sensitive and anywhere in the id, so an id such as "motor_bldc_x" is kept. If
     * no item is active, the result is empty.
     */
    protected Collection<Allocator> refreshAllocators()
    {
        Collection<Allocator> allocators = new LinkedList<Allocator>();

        // The id must match the one given in createOptions.
        FilterOption optionMode = getOption("MotorType");

        if (optionMode.isActive("FilterItemBldc3ph"))
        {
            for (Allocator allocator : getContext().getAllocators())
            {
                if (allocator.getId().contains("bldc"))
                {
                    allocators.add(allocator);
                }
            }
        }
        else if (optionMode.isActive("FilterItemStmFast"))
        {
            for (Allocator allocator : getContext().getAllocators())
            {
                if (allocator.getId().contains("stmfast"))
                {
                    allocators.add(allocator);
                }
            }
        }
        else if (optionMode.isActive("FilterItemStmSlow"))
        {
            for (Allocator allocator : getContext().getAllocators())
            {
                if (allocator.getId().contains("stmslow"))
                {
                    allocators.add(allocator);
                }
            }
        }

        return allocators;
    }

}
