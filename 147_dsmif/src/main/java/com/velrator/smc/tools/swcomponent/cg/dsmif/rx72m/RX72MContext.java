/*
 * Component context for the RX72M DSMIF. It supplies an RX72MFilter bound to itself and narrows
 * support beyond the base class checks to projects whose pin count, as reported by IPConstants, is
 * above 100.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.rx72m;

import com.velrator.smc.tools.swcomponent.cg.dsmif.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX72MContext extends AbstractRXComponentContext {

    public RX72MContext() {
    }

    public AbstractFilter createFilter() {
        return new RX72MFilter(this);
    }

    @Override
    public boolean isSupport() {
        // Both conditions must hold, and the comparison is strict, so a 100-pin project is
        // unsupported and 101 pins is the smallest count that qualifies.
        if (super.isSupport() && IPConstants.getPinCount(getProject()) > 100) {
            return true;
        }

        return false;
    }

}
