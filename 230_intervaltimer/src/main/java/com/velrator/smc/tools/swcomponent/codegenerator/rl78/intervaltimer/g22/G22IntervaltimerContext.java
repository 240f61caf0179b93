/*
 * Component context for the G22 interval timer whose only customization is that createFilter
 * returns a ModeFilter built with this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G22IntervaltimerContext extends AbstractComponentContext {
    protected AbstractFilter createFilter() {
        return new ModeFilter(this);
    }
}
