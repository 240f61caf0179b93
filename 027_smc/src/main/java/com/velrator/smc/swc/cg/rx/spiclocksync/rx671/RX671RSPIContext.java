/*
 * Component context for the RX671 RSPI whose only change is its filter: createFilter returns an
 * RX671RSPIFilter bound to this context.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * The class for RSPI Context of RX671.
 */
public class RX671RSPIContext extends AbstractRXComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new RX671RSPIFilter(this);
    }
}
