/*
 * Hands out the RX231 SCI settings panel through the generic composite source, supplying only the
 * method that creates the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231SCICompositeSource extends AbstractCompositeSource
{

    public RX231SCICompositeSource( Allocatable allocatable )
    {
        super( allocatable );
    }

    /**
     * Each call builds a new RX231 SCI panel on parent and passes mode unchanged to its
     * constructor.
     */
    protected AbstractComposite createCompositeInternal( Composite parent,
            int mode )
    {
        return new RX231SCIComposite( parent, mode );
    }

}
