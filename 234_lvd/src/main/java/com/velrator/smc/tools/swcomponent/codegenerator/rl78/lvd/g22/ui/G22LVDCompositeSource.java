package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * RL78/G22 LVD UI Delegate Composite Source Class
 *         
 */
public class G22LVDCompositeSource extends LVDnCompositeSource
{
    
    /**
     * Create LVD UI Delegate Composite Source object
     *
     * @param allocatalbe Allocatable object 
     */
    public G22LVDCompositeSource(Allocatable allocatalbe)
    {
        // The allocatable is passed on unchanged to the base class.
        super(allocatalbe);
    }

    /**
     * Overrides the factory so this source builds the G22 panel instead of the base panel.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new G22LVDComposite(parent, style);
    }

}
