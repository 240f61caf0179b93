/*
 * Gives SAP5 its own composite type, inheriting everything from DTCComposite and adding nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui.DTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC composite for SAP5 IP
 *
 */
public class SAP5DTCComposite extends DTCComposite {

    public SAP5DTCComposite(Composite parent, int style) {
        // Parent and style pass through unchanged.
        super(parent, style);
    }
}
