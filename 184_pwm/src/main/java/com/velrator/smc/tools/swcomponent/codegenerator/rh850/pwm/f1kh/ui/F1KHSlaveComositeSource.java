/*
 * Composite source for slave channels that keeps SlaveCompositeSource behaviour and only chooses
 * which composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHSlaveComositeSource extends SlaveCompositeSource
{
    public F1KHSlaveComositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Factory hook returning a new slave composite each time it is called.
        return new F1KHSlaveComosite(parent, style);
    }
}
