/*
 * Builds the RX26T motor-type filter. createOptions returns a list holding one enabled option,
 * MotorType, with three enabled items, Bldc3ph, StmFast and StmSlow, each labelled from Messages.
 * The constructor only passes its context on to MOTORFilter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORFilter;

import java.util.Collection;
import java.util.LinkedList;

public class RX26T_MOTORFilter extends MOTORFilter {

    public RX26T_MOTORFilter( AbstractComponentContext allocatorContext )
    {
        super( allocatorContext );
    }

    /**************************************************************************
    Function Name:  createOptions
    Parameters:     none
    Return value:   The filter options
    Description:    Create the motor type filter option with its items.
                    BLDC 3-phase is selected by default.
    **************************************************************************/
    @Override
    protected Collection<FilterOption> createOptions()
    {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        FilterOption optionMode = new FilterOption();
        optionMode.setId("MotorType");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        // The option goes into the list before its items are added. The list holds the same
        // object, so the items added below still appear in the returned option.
        options.add(optionMode);

        FilterItem item1 = new FilterItem();
        item1.setId("FilterItemBldc3ph");
        item1.setName(Messages.filterItemBldc3ph);
        item1.setEnabled(true);
        // Items are added in the order Bldc3ph, StmFast, StmSlow, and each one's id is the key
        // that setSelection matches against.
        optionMode.addValue(item1);

        FilterItem item2 = new FilterItem();
        item2.setId("FilterItemStmFast");
        item2.setName(Messages.filterItemStmFast);
        item2.setEnabled(true);
        optionMode.addValue(item2);

        FilterItem item3 = new FilterItem();
        item3.setId("FilterItemStmSlow");
        item3.setName(Messages.filterItemStmSlow);
        item3.setEnabled(true);
        optionMode.addValue(item3);

        // The default is chosen by item id, so this string must stay identical to the id set on
        // item1 for that item to remain the default.
        optionMode.setSelection("FilterItemBldc3ph");
        return options;
    }

}
