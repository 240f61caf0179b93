/*
 * Subclass that adds no fields or behavior to its inherited TAU composite; the constructor
 * forwards parent and style unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.it.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUIntervaltimerComposite extends AbstractTAUIntervaltimerComposite {

    public SAP5TAUIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
    }
}
