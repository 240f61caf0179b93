/*
 * Provides the RX71M SCIF settings composite by passing the allocatable straight to the shared
 * SCIF composite source, with no added behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.ui.SCIFAsyncCompositeSource;

public class RX71MSCIFAsyncCompositeSource extends SCIFAsyncCompositeSource {

	public RX71MSCIFAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
