/*
 * Component context whose filter is a ModeFilter bound to this context, so the offered allocators
 * follow the selected count mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F25IntervalTimerContext extends AbstractComponentContext {
	
	protected AbstractFilter createFilter() {
		return new ModeFilter(this);
	}

}
