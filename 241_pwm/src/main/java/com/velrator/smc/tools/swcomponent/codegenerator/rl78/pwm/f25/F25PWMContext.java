/*
 * Component context that supplies a ModeFilter, built over this context, as its filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * The Class F25PWMContext.
 */
public class F25PWMContext extends AbstractComponentContext
{
    
    /**
     * (non-Javadoc).
     * 
     * @return the abstract filter
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext#createFilter()
     */
    protected AbstractFilter createFilter()
    {
        // A new ModeFilter that receives this context is returned on each call.
        return new ModeFilter(this);
    }
}
