/*
 * Component context for G16 pulse output that installs the G16 mode filter as its filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * g16 PulseOutput用のコンテキスト
 */
public class G16PulseOutputContext extends AbstractComponentContext {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext#createFilter()
     */
    @Override
    protected AbstractFilter createFilter() {
        // The filter receives this context, from which it reads the project and the allocators.
        return new G16PulseOutputModeFilter(this);
    }
}
