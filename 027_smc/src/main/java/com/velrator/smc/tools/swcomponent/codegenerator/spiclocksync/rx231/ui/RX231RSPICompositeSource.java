/*
 * Supplies the RX231 RSPI settings panel through the shared RSPI composite source; the factory
 * hook that builds the panel is the only change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231RSPICompositeSource extends RSPICompositeSource
{

    public RX231RSPICompositeSource( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent,
            int mode )
    {
        // Each call builds a new panel on parent and passes mode unchanged to the panel
        // constructor.
        return new RX231RSPIComposite( parent, mode );
    }



}
