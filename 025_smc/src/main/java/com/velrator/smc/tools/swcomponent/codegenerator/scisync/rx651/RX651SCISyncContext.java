/*
 * Supplies the RX651 synchronous SCI component context, whose filter is an RX651SCISyncFilter
 * bound to it and read by RX651SCISync to find the work mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * RX651SCISyncContext.
 *
 */
public class RX651SCISyncContext extends AbstractRXComponentContext {

    /**
     *{@inheritDoc}
     *
     */
    @Override
    public AbstractFilter createFilter() {
        return new RX651SCISyncFilter(this);
    }

}
