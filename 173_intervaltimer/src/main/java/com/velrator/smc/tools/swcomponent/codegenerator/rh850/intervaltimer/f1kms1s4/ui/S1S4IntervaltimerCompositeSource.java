package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui.IntervaltimerCompositeSource;

/**
 * Composite source of the TAUB, TAUD and TAUJ interval timers; it builds the common
 * IntervaltimerComposite.
 */
public class S1S4IntervaltimerCompositeSource extends IntervaltimerCompositeSource {

    public S1S4IntervaltimerCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
}
