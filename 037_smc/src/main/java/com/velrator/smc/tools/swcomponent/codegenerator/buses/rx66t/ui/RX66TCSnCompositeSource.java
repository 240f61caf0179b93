/*
 * Creates the chip-select panel for an allocatable. The constructor hands the allocatable to the
 * parent, and createCompositeInternal returns an RX66TCSnComposite built on the parent widget and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TCSnCompositeSource extends AbstractCompositeSource {
    
    public RX66TCSnCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected  AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX66TCSnComposite(parent, style);
    }

}
