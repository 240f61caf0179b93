package com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MSCIAsyncContext extends AbstractRXComponentContext {

	/**
	 * Each call returns a new filter bound to this context.
	 */
	public AbstractFilter createFilter() {
		return new RX64MSCIAsyncFilter(this);
	}

}
