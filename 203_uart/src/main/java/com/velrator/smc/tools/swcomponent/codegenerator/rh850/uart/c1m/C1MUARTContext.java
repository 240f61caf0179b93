package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.TransModeFilter;

/***
 * The C1MUARTContext class extends AbstractComponentContext class.
 * 
 * Here it used to initialize and filter UART source.
 */
public class C1MUARTContext  extends AbstractComponentContext {

    /**
     * This context filters with the shared TransModeFilter, built with this context.
     */
    protected AbstractFilter createFilter() {
        return new TransModeFilter(this);
    }

}
