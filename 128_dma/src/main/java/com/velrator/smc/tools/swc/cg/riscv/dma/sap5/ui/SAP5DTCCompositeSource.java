/*
 * Supplies the SAP5 variant of the DTC composite source, keeping the inherited behaviour and
 * changing only which composite object is built.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui.DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC Source for SAP5
 *
 */
public class SAP5DTCCompositeSource extends DTCCompositeSource {


    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style go straight into the new SAP5DTCComposite.
        return new SAP5DTCComposite(parent, style);
    }

    public SAP5DTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
}
