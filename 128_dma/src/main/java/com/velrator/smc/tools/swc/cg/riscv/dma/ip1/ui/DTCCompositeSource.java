/*
 * Supplies the top-level DTC settings page. It passes the allocatable to the base class, and
 * createCompositeInternal builds a DTCComposite holding a base settings tab plus one tab per
 * DTC_Item child.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * This is a composite source for the DTC SWComponent.
 * 
 */

public class DTCCompositeSource extends AbstractCompositeSource {
    
    public DTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    /**
     * Builds a new DTCComposite in the given parent on each call.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return  new DTCComposite(parent, style);
    }

}
