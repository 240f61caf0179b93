/*
 * Component context for the G15 interval timer; its only change to the base context is the
 * count-mode filter it installs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G15IntervaltimerContext extends AbstractComponentContext {

	/**
	 * Passes this context so the filter can read the full allocator list in refreshAllocators.
	 */
	@Override
	protected AbstractFilter createFilter() {
		return new G15ModeFilter(this);
	}

}
