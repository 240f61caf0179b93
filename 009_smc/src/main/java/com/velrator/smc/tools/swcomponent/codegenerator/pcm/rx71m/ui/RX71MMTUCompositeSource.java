/*
 * Supplies the RX71M MTU settings panel for an allocatable, which is handed to the superclass at
 * construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MMTUCompositeSource extends AbstractCompositeSource
{

    public RX71MMTUCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    /**
     * Builds a new RX71MMTUComposite with the given parent and style each time it is called.
     */
    protected AbstractComposite createCompositeInternal( Composite parent,
            int style )
    {
        return new RX71MMTUComposite( parent, style );
    }

}
