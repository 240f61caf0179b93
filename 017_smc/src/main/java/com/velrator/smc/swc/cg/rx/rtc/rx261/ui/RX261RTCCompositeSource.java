/*
 * Plugs the RX261 panel into the shared RTC composite source: each call to createCompositeInternal
 * builds a new RX261RTCComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX261RTCCompositeSource extends RTCCompositeSource {

    public RX261RTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX261RTCComposite(parent, style);
    }
}
