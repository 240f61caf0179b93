package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * This class extends AbstractComponentContext class.
 * To initialize filter.
 *
 */
public class C1MContext extends AbstractComponentContext {

	/**
	 * To create filter for C1M C1MSCIAsyncFilter.
	 * @return AbstractFilter
	 */
	@Override
	protected AbstractFilter createFilter() {
		// The filter is given this context, and each call returns a new instance.
		return new C1MSCIAsyncFilter(this);
	}

}
