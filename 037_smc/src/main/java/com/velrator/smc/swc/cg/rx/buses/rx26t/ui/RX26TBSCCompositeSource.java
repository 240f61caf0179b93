/*
 * Factory that hands the RX26T bus component's allocatable to the base source and builds the RX26T
 * settings panel on request.
 */
package com.velrator.smc.swc.cg.rx.buses.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TBSCCompositeSource
    extends AbstractCompositeSource
{
    public RX26TBSCCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    protected AbstractComposite createCompositeInternal( Composite parent,
                                                         int style )
    {
        // Passes parent and style through unchanged.
        return new RX26TBSCComposite( parent, style );
    }

}
