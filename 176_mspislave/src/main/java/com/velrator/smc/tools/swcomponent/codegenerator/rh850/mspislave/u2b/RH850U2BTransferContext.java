/*
 * Component context whose filter is an RH850U2BTransferFilter bound to this context, supplying the
 * transfer mode choice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RH850U2BTransferContext extends AbstractComponentContext {

    protected AbstractFilter createFilter() {
        return new RH850U2BTransferFilter(this);
    }
}
