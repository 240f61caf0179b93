package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24TAUPWMCompositeSource.
 */
public class F23F24TAUPWMCompositeSource extends AbstractCompositeSource
{
    
    /**
     * Instantiates a new f23 f24 tau pwm composite source.
     *
     * @param allocatalbe the allocatalbe
     */
    public F23F24TAUPWMCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Returns a new F23F24TAUPWMComposite on each call. Every composite from this source
        // therefore gets the F23/F24 disposal of channels 4 to 7.
        return new F23F24TAUPWMComposite(parent, style);
    }
    
}
