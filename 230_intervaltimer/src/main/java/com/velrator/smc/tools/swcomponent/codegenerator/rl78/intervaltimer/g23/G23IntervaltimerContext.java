/*
 * Component context whose only customisation is its filter: createFilter returns a new ModeFilter
 * bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G23IntervaltimerContext extends AbstractComponentContext{

	
	@Override
	protected AbstractFilter createFilter() {		
		return new ModeFilter(this);
	}
	
}
