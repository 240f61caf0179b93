/*
 * Gives the C1M SCI3 synchronous component a context whose filter is a C1MSCISyncFilter built
 * around this same context, which supplies the Mode option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class C1MContext extends AbstractComponentContext {

    /**
     * create the filter.
     * 
     * @return filter
     */
    protected AbstractFilter createFilter() {
        return new C1MSCISyncFilter(this);
    }

}
