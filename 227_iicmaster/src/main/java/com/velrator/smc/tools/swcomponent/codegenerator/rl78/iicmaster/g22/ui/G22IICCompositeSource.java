/*
 * Composite source for the G22 IIC master, reusing IICmasterCompositeSource and replacing only the
 * panel it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22IICCompositeSource extends IICmasterCompositeSource

{

    public G22IICCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    /**
     * Factory hook: each call returns a fresh G22IICComposite for the given parent and style.
     */
    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new G22IICComposite( parent, style );
    }

}
