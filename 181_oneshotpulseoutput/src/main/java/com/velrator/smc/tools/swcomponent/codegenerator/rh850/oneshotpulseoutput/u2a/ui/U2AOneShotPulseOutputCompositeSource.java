package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.OneShotPulseOutputCompositeSource;

/**
 * Composite source of the U2A TAUD one-shot pulse output; it builds the common composite.
 */
public class U2AOneShotPulseOutputCompositeSource extends OneShotPulseOutputCompositeSource {

	public U2AOneShotPulseOutputCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
