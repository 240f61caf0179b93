package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2CompositeSource;

/**
 * <p>
 * DTC Composite source class for RX66T.
 * </p>
 * 
 */
public class RX66TDTCCompositeSource extends DTCIP2CompositeSource {
	/**
	 * Create a new RX66TDTCCompositeSource
	 * 
	 * @param allocatalbe
	 *            Allocatable target
	 */
	public RX66TDTCCompositeSource(Allocatable allocatalbe) {
		// Passes the target straight to the IP2 composite source; no RX66T behavior is added.
		super(allocatalbe);
	}
}
