package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionCompositeSource;

/**
 * Composite source of the F1KH TAUJ period count detection; it shows the common panel.
 */
public class F1KHTAUJInputPeriodCountCompositeSource extends InputPeriodCountDetectionCompositeSource {

	public F1KHTAUJInputPeriodCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
