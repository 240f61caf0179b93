/*
 * Supplies the RX140 clock-synchronous component context, whose single override hands the base
 * context an RX140ClockSyncFilter built around this context.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX140ClockSyncContext extends AbstractRXComponentContext{

	protected AbstractFilter createFilter() {
		return new RX140ClockSyncFilter(this);
	}
}
