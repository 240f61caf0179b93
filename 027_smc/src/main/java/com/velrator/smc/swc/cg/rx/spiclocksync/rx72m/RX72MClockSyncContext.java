/*
 * Reuses the RX651 clock-sync context as is and only swaps in RX72MClockSyncFilter as the filter
 * it creates.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncContext;

public class RX72MClockSyncContext extends RX651ClockSyncContext {

	protected AbstractFilter createFilter() {
		return new RX72MClockSyncFilter(this);
	}

}
