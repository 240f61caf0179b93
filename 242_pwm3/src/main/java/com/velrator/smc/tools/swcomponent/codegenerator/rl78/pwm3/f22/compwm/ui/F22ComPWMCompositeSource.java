/*
 * Supplies the complementary PWM settings panel for this group by keeping the inherited source's
 * behaviour and changing only the composite it creates, so the panel opens with its two slow mode
 * warning labels blank.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * complementary PWM (F2 Group) UI source
 *
 */
public class F22ComPWMCompositeSource extends ComPWMCompositeSource
{
    public F22ComPWMCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * This factory step is the only override; it returns F22ComPWMComposite, whose initializeUI
     * clears the warning labels after the inherited UI setup.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {       
        return new F22ComPWMComposite(parent, style);
    }
        
}
