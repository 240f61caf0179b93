/*
 * RX component context for RX24T clock sync. Its only customization is createFilter, which ties a
 * new RX24TClockSyncFilter to this context.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX24TClockSyncContext extends AbstractRXComponentContext {

	protected AbstractFilter createFilter() {
		return new RX24TClockSyncFilter(this);
	}

}
