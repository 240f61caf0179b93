package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.ui.DelaycountCompositeSource;

/**
 * Composite source of the U2C TAUD delay count; it shows the ip2 page.
 */
public class U2CDelaycountCompositeSource extends DelaycountCompositeSource {

	public U2CDelaycountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
