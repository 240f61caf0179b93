package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui.CsiSlaveLayoutSource;

/**
 * Composite source of the RH850F1KM-S1/S4 CSIG and CSIH slaves; they use the common slave layout.
 */
public class RH850F1KMS1S4CompositeSource extends CsiSlaveLayoutSource {

	public RH850F1KMS1S4CompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
