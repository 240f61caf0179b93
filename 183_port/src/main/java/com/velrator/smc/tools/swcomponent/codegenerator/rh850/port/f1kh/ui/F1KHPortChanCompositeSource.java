/*
 * Composite source that keeps every step of PortChanCompositeSource except the widget it builds,
 * so the channel view here is an F1KHPortChanComposite made with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortChanCompositeSource extends PortChanCompositeSource
{

    public F1KHPortChanCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F1KHPortChanComposite(parent, style);
    }

}
