package com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;

/**
 * Sets up the RX23EA clock-synchronous component context, reusing the RX651 clock-sync filter as
 * its allocator filter rather than a device-specific one.
 */
public class RX23EAClockSyncContext extends AbstractRXComponentContext{

	protected AbstractFilter createFilter() {
		return new RX651ClockSyncFilter(this);
	}
}
