package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.ui.DelaycountCompositeSource;

/**
 * Composite source of the U2B TAUD delay count; it shows the ip2 page.
 */
public class U2BDelaycountCompositeSource extends DelaycountCompositeSource {

	public U2BDelaycountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
