/*
 * Builds the extended complementary PWM panel for this group. It extends AbstractCompositeSource
 * directly, and createCompositeInternal returns an F22ExComPWMComposite for the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22ExComPWMCompositeSource extends AbstractCompositeSource
{
    public F22ExComPWMCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    /**
     * Each call creates a new composite, and this class keeps no reference to it.
     */
    protected AbstractComposite createCompositeInternal(Composite parent,int style)
    {
        return new F22ExComPWMComposite(parent,style);
    }
}
