/*
 * Connects the allocatable to the S1S4 panel. The allocatable is passed on to RTCCompositeSource,
 * and the factory method is overridden so the composite it creates is an S1S4RTCComposite instead
 * of the base RTCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4RTCCompositeSource extends RTCCompositeSource {

    public S1S4RTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new S1S4RTCComposite(parent, style);
    }

}
