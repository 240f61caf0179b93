/*
 * Component context whose filter is the S1/S4 transfer filter, created with this context so the
 * filter can read its allocators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RH850F1KMS1S4TransferContext extends AbstractComponentContext {

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext#createFilter()
     */
    @Override
    protected AbstractFilter createFilter() {
        // Each call makes a new filter bound to this context.
        return new RH850F1KMS1S4TransferFilter(this);
    }

}
