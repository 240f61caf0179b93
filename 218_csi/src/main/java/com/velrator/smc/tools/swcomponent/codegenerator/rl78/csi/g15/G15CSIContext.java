/*
 * Component context for G15 CSI whose createFilter supplies a G15CSIFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G15CSIContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new G15CSIFilter(this);
    }
}
