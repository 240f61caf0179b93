package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * [Summary]
 * Component context that uses the RH850 U2B transfer filter
 * 
 */
public class RH850U2BTransferContext extends AbstractComponentContext{

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext#createFilter()
     */
    @Override
    protected AbstractFilter createFilter() {
         // Each context builds its own filter and passes itself to it.
         return new RH850U2BTransferFilter(this);
    }

}
