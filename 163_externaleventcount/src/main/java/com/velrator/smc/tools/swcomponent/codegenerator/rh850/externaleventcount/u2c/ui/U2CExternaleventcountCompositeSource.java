package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountCompositeSource;

/**
 * Composite source for U2C TAUD; it shows the ip2 panel, whose TAUD input selection group carries
 * the taudinputsel option.
 */
public class U2CExternaleventcountCompositeSource extends ExternaleventcountCompositeSource {

	public U2CExternaleventcountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
