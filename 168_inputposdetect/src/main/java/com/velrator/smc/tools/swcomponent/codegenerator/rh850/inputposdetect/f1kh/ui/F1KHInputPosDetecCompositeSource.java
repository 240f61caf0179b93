package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.ui.InputPositionDetectionCompositeSource;

/**
 * Composite source of the F1KH TAUB and TAUD input position detection; it shows the ip1 panel.
 */
public class F1KHInputPosDetecCompositeSource extends InputPositionDetectionCompositeSource {

	public F1KHInputPosDetecCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
