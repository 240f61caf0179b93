/*
 * Component context for the G16 interval timer. Its filter is a G16ModeFilter, which narrows the
 * offered allocators by the chosen count mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G16IntervaltimerContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new G16ModeFilter(this);
    }

}
