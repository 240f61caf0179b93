/*
 * Ties an allocatable to the RX72M POE view: the constructor hands the allocatable to the base
 * source, and createCompositeInternal builds the SWT composite on demand.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MPOECompositeSource extends AbstractCompositeSource {

    public RX72MPOECompositeSource(final Allocatable allocatalbe) {

        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {

        // Each call returns a new composite under the given parent with the caller's style bits.
        return new RX72MPOEComposite(parent, style);
    }

}
