/*
 * Reuses the IP1B SCI smart-card source for RX71M, handing the configuration to it and changing
 * only which composite gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCICompositeSource extends SCICompositeSourceIP1B {

    public RX71MSCICompositeSource(Allocatable config) {
        super(config);
    }

    /**
     * Overriding this hook makes the source produce an RX71MSCIComposite in place of the IP1B
     * panel, with parent and style unchanged.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX71MSCIComposite(parent, style);
    }
}
