/*
 * Component context that customizes only its filter: createFilter returns a new ModeFilter built
 * around this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F23F24IntervalTimerContext extends AbstractComponentContext {

    @Override
    protected AbstractFilter createFilter() {
        return new ModeFilter(this);
    }
}
