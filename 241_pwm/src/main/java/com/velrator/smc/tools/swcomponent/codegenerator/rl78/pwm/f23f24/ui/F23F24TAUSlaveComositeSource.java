package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24TAUSlaveComositeSource.
 */
public class F23F24TAUSlaveComositeSource extends SlaveCompositeSource
{
    
    /**
     * Instantiates a new f23 f24 tau slave comosite source.
     *
     * @param allocatalbe the allocatalbe
     */
    public F23F24TAUSlaveComositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Overrides the SlaveCompositeSource choice so that F23/F24 slaves get the composite that
        // fills in their slow-mode pin label.
        return new F23F24TAUSlaveComosite(parent, style);
    }
}
