/*
 * Component context whose only customization is to supply the F23/F24 UART filter, passing itself
 * so the filter can read its allocators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F23F24Context extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new F23F24Filter(this);
    }
}
