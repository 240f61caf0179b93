/*
 * Supplies the RX231 clock-synchronous context, whose only specialization is building an
 * RX231ClockSyncFilter bound to this context as its filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX231ClockSyncContext extends AbstractRXComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		
		return new RX231ClockSyncFilter(this);
	}
}
