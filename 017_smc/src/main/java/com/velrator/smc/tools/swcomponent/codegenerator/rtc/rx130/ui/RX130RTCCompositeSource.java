/*
 * Overrides createCompositeInternal so the panel built for the component is an RX130RTCComposite
 * with the given parent and style. Everything else comes from RTCCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130RTCCompositeSource extends RTCCompositeSource {

    public RX130RTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX130RTCComposite(parent, style);
    }
}
