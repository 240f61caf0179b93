/*
 * Acts as the factory that the RX24T D/A component hands to the framework; it builds an
 * RX24TDAComposite on request for the given allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TDACompositeSource extends AbstractCompositeSource {
    public RX24TDACompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Each call returns a new panel for the given parent and style.
        return new RX24TDAComposite(parent,style);
    }
}
