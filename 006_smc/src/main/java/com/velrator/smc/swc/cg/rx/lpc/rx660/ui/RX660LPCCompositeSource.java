/*
 * Factory that RX660LPC.initializeComposite creates with the generator as its allocatable.
 * createCompositeInternal builds a new RX660LPCComposite under the given parent and SWT style on
 * each call.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660LPCCompositeSource extends AbstractCompositeSource {

    public RX660LPCCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX660LPCComposite(parent, style);
    }
}
