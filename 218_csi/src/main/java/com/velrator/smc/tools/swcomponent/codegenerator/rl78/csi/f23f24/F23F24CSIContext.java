/*
 * A component context whose filter is an F23F24CSIFilter built around this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F23F24CSIContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new F23F24CSIFilter(this);
    }
}
