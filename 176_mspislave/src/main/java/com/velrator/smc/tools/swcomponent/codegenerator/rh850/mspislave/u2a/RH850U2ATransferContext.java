package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * Ties the component context to RH850U2ATransferFilter, which supplies the transmit, receive and
 * both mode choices.
 */
public class RH850U2ATransferContext extends AbstractComponentContext {
    /**
     * Creates the filter instance.
     * @return The filter instance of the context.
     */
    @Override
    protected AbstractFilter createFilter() {
        return new RH850U2ATransferFilter(this);
    }
}
