/*
 * Component context for the RX651 asynchronous SCI; each createFilter call returns a new
 * RX651SCIAsyncFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * 
 * RX651SCIAsyncContext
 * 
 */
public class RX651SCIAsyncContext extends AbstractRXComponentContext{

	@Override
	public AbstractFilter createFilter() {
		return new RX651SCIAsyncFilter(this);
	}
	
}
