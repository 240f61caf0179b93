/*
 * Factory that hands the RX24T bus component's allocatable to the base source and creates the
 * matching settings panel on request.
 */
package com.velrator.smc.swc.cg.rx.buses.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TBSCCompositeSource
    extends AbstractCompositeSource
{
    public RX24TBSCCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    protected AbstractComposite createCompositeInternal( Composite parent,
                                                         int style )
    {
        // Passes parent and style through unchanged.
        return new RX24TBSCComposite( parent, style );
    }

}
