/*
 * Supplies the G24 settings panel: it keeps the base composite source behavior and overrides only
 * the factory method, so each created composite is a G24ComPWMComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ComPWMCompositeSource extends ComPWMCompositeSource
{

    public G24ComPWMCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new G24ComPWMComposite(parent, style);
    }
}
