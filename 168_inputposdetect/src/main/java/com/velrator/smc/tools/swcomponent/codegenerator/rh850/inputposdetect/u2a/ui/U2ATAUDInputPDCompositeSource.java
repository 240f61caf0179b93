package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

/**
 * Composite source of the U2A TAUD input position detection; it shows the ip2 panel.
 */
public class U2ATAUDInputPDCompositeSource extends InputPositionDetectionCompositeSource {

	public U2ATAUDInputPDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
