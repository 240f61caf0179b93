package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.ui.InputPositionDetectionCompositeSource;

/**
 * Composite source of the F1KH TAUJ input position detection; it shows the ip1 panel.
 */
public class F1KHTAUJInputPosDetecCompositeSource extends InputPositionDetectionCompositeSource {

	public F1KHTAUJInputPosDetecCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
