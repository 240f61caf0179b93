/*
 * Factory that ties an allocatable to its settings panel: the base class keeps the allocatable,
 * and createCompositeInternal builds an F23F24PWM3Composite under whatever parent and style it is
 * given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24PWM3CompositeSource.
 */
public class F23F24PWM3CompositeSource extends AbstractCompositeSource
{
    /**
     * Instantiates a new F23 f24 pwm3 composite source.
     *
     * @param allocatalbe the allocatalbe
     */
    public F23F24PWM3CompositeSource(Allocatable allocatalbe)
    {
        // The allocatable is handed straight to the base class, which holds it for the panel.
        super(allocatalbe);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // A new panel is built on each call, and this class keeps no reference to it.
        return new F23F24PWM3Composite(parent, style);
    }
}
