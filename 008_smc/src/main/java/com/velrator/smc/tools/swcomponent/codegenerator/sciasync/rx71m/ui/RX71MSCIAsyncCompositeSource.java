/*
 * Provides the RX71M SCI settings composite by passing the allocatable straight to the shared SCI
 * composite source, with no added behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCICompositeSource;

public class RX71MSCIAsyncCompositeSource extends SCICompositeSource {

	public RX71MSCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
