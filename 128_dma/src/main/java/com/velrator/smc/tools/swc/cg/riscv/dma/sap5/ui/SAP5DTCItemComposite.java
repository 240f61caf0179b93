package com.velrator.smc.tools.swc.cg.riscv.dma.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui.DTCItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Spec Item Component of DTC for SAP5
 *
 */
public class SAP5DTCItemComposite extends DTCItemComposite {


    /**
     * No behaviour of its own; parent and style pass straight to the IP1 item composite.
     */
    public SAP5DTCItemComposite(Composite parent, int style) {
        super(parent, style);
    }
}
