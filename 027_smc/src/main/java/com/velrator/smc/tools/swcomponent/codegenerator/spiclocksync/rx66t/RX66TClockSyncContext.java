package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * Custom context for RX66T, using RX66TClockSyncFilter to remove unnecessary allocators.
 */
public class RX66TClockSyncContext extends AbstractRXComponentContext {

	/**
	 * Supplies the RX66T filter so that SCI6 allocators can be dropped on 64-pin devices in the
	 * slave modes.
	 */
	protected AbstractFilter createFilter() {
		return new RX66TClockSyncFilter(this);
	}
}
