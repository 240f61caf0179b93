/*
 * Composite source for the C1M TAUD variant. It keeps everything it inherits from the ip1 source
 * and only replaces the panel it creates with the C1M TAUD composite, which hides two input
 * setting groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputPulseIntervalCompositeSource extends InputpulseintervalCompositeSource {

    public C1MTAUDInputPulseIntervalCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new C1MTAUDInputPulseIntervalComposite (parent, style);
    }

}
