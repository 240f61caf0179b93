/*
 * Supplies the C1M slave settings panel: the allocatable goes to the ip2 SlaveCompositeSource
 * unchanged, and the composite hook is overridden so the panel built is a C1MSlaveComosite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MSlaveComositeSource extends SlaveCompositeSource {

    public C1MSlaveComositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style pass through as received.
        return new C1MSlaveComosite(parent, style);
    }

}
