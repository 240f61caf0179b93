/*
 * Gives the G16 CSI component a context whose filter is a G16CSIFilter built around this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * The class contain the context of component.
 */
public class G16CSIContext extends AbstractComponentContext {
    
    @Override
    protected AbstractFilter createFilter() {
        return new G16CSIFilter(this);
    }

}
