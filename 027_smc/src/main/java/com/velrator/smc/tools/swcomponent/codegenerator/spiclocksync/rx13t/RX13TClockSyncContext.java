/*
 * Supplies the RX13T clock-synchronous context, whose only specialization is building an
 * RX13TClockSyncFilter bound to this context as its filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX13TClockSyncContext extends AbstractRXComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		
		return new RX13TClockSyncFilter(this);
	}
}
