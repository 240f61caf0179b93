package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerCompositeSource;

/**
 * Composite source of the U2A TAUJ input interval; it shows the ip2 panel.
 */
public class U2ATAUJInputintervalCompositeSource extends InputtimerCompositeSource {

	public U2ATAUJInputintervalCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
