/*
 * Behaves exactly like the RX64M asynchronous SCIF channel, except that its settings composite is
 * the RX71M SCIF composite source, which is given this channel as its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m.ui.RX71MSCIFAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIFAsync;

public class RX71MSCIFAsync extends RX64MSCIFAsync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MSCIFAsyncCompositeSource(this);
	}
}
