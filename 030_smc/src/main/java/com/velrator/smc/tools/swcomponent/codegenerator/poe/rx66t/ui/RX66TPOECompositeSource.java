/*
 * Factory that supplies RX66TPOEComposite to the inherited composite-source logic. The allocatable
 * is only passed on to the superclass, and each createCompositeInternal call builds a new
 * composite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TPOECompositeSource extends AbstractCompositeSource {

    public RX66TPOECompositeSource( Allocatable allocatalbe ) {
        super( allocatalbe );
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
        return new RX66TPOEComposite( parent, style );
    }
}
