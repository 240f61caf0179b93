/*
 * Composite source that makes the shared RTC source produce this device's panel.
 * createCompositeInternal returns an RX660RTCComposite instead of the parent's default and passes
 * parent and style through unchanged. RX660RTC creates one of these for each instance in
 * initializeComposite.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660RTCCompositeSource extends RTCCompositeSource {

    public RX660RTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX660RTCComposite(parent, style);
    }
}
