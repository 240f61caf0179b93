package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui.DelaycountCompositeSource;

/**
 * Composite source of the F1KM-S1/S4 TAUD delay count; it shows the ip1 page.
 */
public class S1S4DelaycountCompositeSource extends DelaycountCompositeSource {

	public S1S4DelaycountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
