/*
 * Behaves exactly like the RX64M asynchronous SCI channel, except that its settings composite is
 * the RX71M SCI composite source, which is given this channel as its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m.ui.RX71MSCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsync;

public class RX71MSCIAsync extends RX64MSCIAsync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MSCIAsyncCompositeSource(this);
	}

}
