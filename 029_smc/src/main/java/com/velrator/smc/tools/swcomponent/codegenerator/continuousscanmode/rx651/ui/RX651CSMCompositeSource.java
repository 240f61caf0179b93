/*
 * Supplies the RX651 continuous scan mode UI: the superclass receives the allocatable at
 * construction, and the creation hook builds a fresh RX651CSMComposite for each parent and style
 * it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651CSMCompositeSource extends AbstractCompositeSource {

    public RX651CSMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Returns a new composite on each call, so no widget state is shared between calls.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX651CSMComposite(parent, style);
    }

}
