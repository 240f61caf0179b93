/*
 * Pairs the SAP5 DTC item composite with its source: the constructor forwards the allocatable to
 * DTCItemCompositeSource, and the override makes new composites SAP5DTCItemComposite instances.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui.DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Source Class of Spec Item Component of DTC for SAP5
 *
 */
public class SAP5DTCItemCompositeSource extends DTCItemCompositeSource {

    public SAP5DTCItemCompositeSource(Allocatable allocatalbe) {
        // The allocatable is passed on unchanged, and this class stores nothing of its own.
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new SAP5DTCItemComposite(parent, style);
    }

}
