/*
 * Supplies the RX231 PWM settings panel. The allocatable is handed to the shared composite source,
 * and each creation call returns a new RX231PWMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231PWMCompositeSource extends AbstractCompositeSource {

    public RX231PWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX231PWMComposite(parent, style);
    }
}
