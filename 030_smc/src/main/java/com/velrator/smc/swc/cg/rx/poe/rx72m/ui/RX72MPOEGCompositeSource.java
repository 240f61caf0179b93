/*
 * Ties an allocatable to the RX72M POEG view: the constructor hands the allocatable to the base
 * source, and createCompositeInternal builds the SWT composite on demand.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MPOEGCompositeSource extends AbstractCompositeSource {

    public RX72MPOEGCompositeSource(final Allocatable allocatalbe) {

        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {

        // The composite loads its FXML in its own constructor, so the view is ready when this
        // returns.
        return new RX72MPOEGComposite(parent, style);
    }

}
