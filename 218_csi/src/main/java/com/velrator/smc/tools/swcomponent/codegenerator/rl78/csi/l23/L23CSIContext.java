/*
 * Component context for L23 CSI whose only customization is the filter: createFilter returns an
 * L23CSIFilter built on this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class L23CSIContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new L23CSIFilter(this);
    }

}
