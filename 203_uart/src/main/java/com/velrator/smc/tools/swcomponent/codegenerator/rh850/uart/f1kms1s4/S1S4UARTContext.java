/*
 * Component context whose filter is a TransModeFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.TransModeFilter;

public class S1S4UARTContext extends AbstractComponentContext {

    @Override
    public AbstractFilter createFilter() {
        return new TransModeFilter(this);
    }
}
