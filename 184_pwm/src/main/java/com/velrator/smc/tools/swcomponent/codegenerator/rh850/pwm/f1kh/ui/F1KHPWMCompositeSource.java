/*
 * Composite source for the PWM unit page; it keeps the base PWMCompositeSource behaviour and only
 * swaps in F1KHPWMComposite, whose child dispatch depends on the allocatable id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHPWMCompositeSource extends PWMCompositeSource
{
    public F1KHPWMCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Each call creates a fresh composite under the parent.
        return new F1KHPWMComposite(parent, style);
    }
}
