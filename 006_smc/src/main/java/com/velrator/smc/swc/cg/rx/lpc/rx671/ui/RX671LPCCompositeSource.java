/*
 * Factory that RX671LPC.initializeComposite creates with the generator as its allocatable.
 * createCompositeInternal builds a new RX671LPCComposite under the given parent and SWT style on
 * each call.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671LPCCompositeSource extends AbstractCompositeSource {

    public RX671LPCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX671LPCComposite(parent, style);
    }
}
