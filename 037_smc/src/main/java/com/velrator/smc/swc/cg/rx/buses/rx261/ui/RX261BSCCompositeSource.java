/*
 * Factory that hands the RX261 bus component's allocatable to the base source and builds the RX261
 * settings panel on request.
 */
package com.velrator.smc.swc.cg.rx.buses.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX261BSCCompositeSource
    extends AbstractCompositeSource
{
    public RX261BSCCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    protected AbstractComposite createCompositeInternal( Composite parent,
                                                         int style )
    {
        // Passes parent and style through unchanged.
        return new RX261BSCComposite( parent, style );
    }

}
