/*
 * Makes the shared RTC composite source produce F-25 panels. It keeps all inherited behaviour and
 * changes only which composite gets created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * F25RTCCompositeSource
 * 
 * this class is source of RL78 F-25 RTC Composite
 */
public class F25RTCCompositeSource extends RTCCompositeSource {

    public F25RTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {

        // The inherited source calls this when it needs a panel; parent and style go straight to
        // F25RTCComposite.
        return new F25RTCComposite(parent, style);
    }

}
