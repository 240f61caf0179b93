/*
 * Supplies this component context with a TransferFilter bound to it, so the filter can read the
 * context's allocators.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class TransferContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new TransferFilter(this);
    }
}
