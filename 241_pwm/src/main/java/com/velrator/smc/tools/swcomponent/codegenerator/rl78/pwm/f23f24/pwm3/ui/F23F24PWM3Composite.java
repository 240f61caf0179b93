package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.ui.PWM3ModeComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24PWM3Composite.
 */
public class F23F24PWM3Composite extends PWM3ModeComposite
{
    /**
     * Instantiates a new F23 f24 pwm3 composite.
     *
     * @param parent the parent
     * @param style the style
     */
    public F23F24PWM3Composite(Composite parent, int style)
    {
        // Adds no controls of its own; all layout and behaviour come from PWM3ModeComposite.
        super(parent,style);
         
    }
}
