/*
 * Gives the RX66T watchdog setup a composite source that reuses the RX71M one unchanged,
 * forwarding the allocatable to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui.RX71MWDTIWDTCompositeSource;

public class RX66TWDTIWDTCompositeSource extends RX71MWDTIWDTCompositeSource{

	public RX66TWDTIWDTCompositeSource(
			Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
