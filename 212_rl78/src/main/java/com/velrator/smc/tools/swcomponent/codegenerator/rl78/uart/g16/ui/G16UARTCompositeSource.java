/*
 * A UartCompositeSource whose only change is the factory step, so the panel it creates is a
 * G16UARTComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16UARTCompositeSource extends UartCompositeSource {

    public G16UARTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G16UARTComposite(parent, style);
    }

}
