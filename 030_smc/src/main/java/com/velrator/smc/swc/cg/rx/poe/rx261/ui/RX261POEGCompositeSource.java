/*
 * Factory the composite framework calls to build the RX261 view: the allocatable goes to the
 * superclass, and createCompositeInternal returns a new RX261POEGComposite for each parent and
 * style it is given.
 */
package com.velrator.smc.swc.cg.rx.poe.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX261POEGCompositeSource extends AbstractCompositeSource {

    public RX261POEGCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX261POEGComposite(parent, style);
    }

}
