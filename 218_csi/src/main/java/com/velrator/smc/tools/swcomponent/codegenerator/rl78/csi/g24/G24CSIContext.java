/*
 * Component context for the G24 CSI that creates its filter as a G24CSIFilter bound to this
 * context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * The allocator context of csi of G24.
 *
 */
public class G24CSIContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new G24CSIFilter(this);
    }
}
