/*
 * Supplies the settings page for one DTC item. DTCComposite reads it from a child's
 * ICompositeSource adapter and calls createComposite only when the adapter is of this type.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * This is a composite source for a DTC item.
 * 
 */

public class DTCItemCompositeSource extends AbstractCompositeSource {
    
    public DTCItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    /**
     * Returns a new DTCItemComposite in the given parent, which DTCComposite supplies as the
     * selected tab's body.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return  new DTCItemComposite(parent, style);
    }

}
