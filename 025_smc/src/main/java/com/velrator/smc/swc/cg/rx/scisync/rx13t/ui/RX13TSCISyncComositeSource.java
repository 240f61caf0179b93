/*
 * Supplies the settings panel for the component that owns it. Each call to createCompositeInternal
 * builds a new panel from the given parent widget and model flag, and that panel hides hardware
 * flow control on 32-pin parts.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * SCI Sync source for RX13T
 */
public class RX13TSCISyncComositeSource extends AbstractCompositeSource {

    /**
     * The component passes itself here as the allocatable, and it is handed straight to the base
     * class.
     */
    public RX13TSCISyncComositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite rootComposite, int modelFlag) {
        return new RX13TSCISyncComposite(rootComposite, modelFlag);
    }
}
