package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/** 
 * This class is used to create the RX651ClockSyncFilter.
 */ 
public class RX651ClockSyncContext extends AbstractRXComponentContext {

	/**
	 * The constructor of the RX651ClockSyncContext.
	 *
	 */
	public RX651ClockSyncContext() { ; }
	
	/**
	 * The filter gets this context so it can reach the project and the allocators.
	 */
	@Override
	protected AbstractFilter createFilter() {
		return new RX651ClockSyncFilter(this);
	}

}
