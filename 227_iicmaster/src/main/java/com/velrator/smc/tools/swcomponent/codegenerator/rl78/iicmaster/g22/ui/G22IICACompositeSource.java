/*
 * Composite source for the G22 IICA master; it keeps the inherited behaviour of
 * IICAmasterCompositeSource and only swaps in the G22 panel it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22IICACompositeSource extends IICAmasterCompositeSource
{

    public G22IICACompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    /**
     * Factory hook: each call builds a new G22IICAComposite under the given parent with the given
     * style.
     */
    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new G22IICAComposite( parent, style );

    }

}
