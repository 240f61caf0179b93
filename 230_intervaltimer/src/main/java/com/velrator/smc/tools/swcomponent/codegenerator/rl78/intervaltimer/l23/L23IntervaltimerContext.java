/*
 * Component context for the L23 interval timer; its filter is a ModeFilter created with this
 * context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class L23IntervaltimerContext extends AbstractComponentContext {
	@Override
	protected AbstractFilter createFilter() {
		return new ModeFilter(this);
	}
}
