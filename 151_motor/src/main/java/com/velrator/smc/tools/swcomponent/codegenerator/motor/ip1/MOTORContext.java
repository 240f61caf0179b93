/*
 * Supplies the motor code generator with a component context whose filter is a MOTORFilter built
 * around this same context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class MOTORContext extends AbstractRXComponentContext
{
    public AbstractFilter createFilter()
    {
        return new MOTORFilter(this);
    }
}
