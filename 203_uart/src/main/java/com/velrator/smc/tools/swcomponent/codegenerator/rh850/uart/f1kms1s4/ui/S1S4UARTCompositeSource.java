/*
 * Composite source that gives the allocatable to its base and creates an S1S4UARTComposite with
 * the requested parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4UARTCompositeSource extends AbstractCompositeSource {

    public S1S4UARTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new S1S4UARTComposite(parent, style);
    }

}
