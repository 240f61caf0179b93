/*
 * Subclass that adds no fields or behavior to its inherited composite; the constructor forwards
 * parent and style unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.it.ip1.ui.AbstractITLIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5ITLIntervalTimerComposite extends AbstractITLIntervaltimerComposite {

    public SAP5ITLIntervalTimerComposite(Composite parent, int style) {
        super(parent, style);
    }
}
