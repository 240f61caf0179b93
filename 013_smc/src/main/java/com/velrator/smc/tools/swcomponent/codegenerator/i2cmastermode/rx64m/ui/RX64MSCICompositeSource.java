/*
 * Supplies the RX64M SCI settings panel. It inherits all behaviour from the RX66T SCI composite
 * source and overrides only the factory method, so the panel that gets built is an
 * RX64MSCIComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TSCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MSCICompositeSource extends RX66TSCICompositeSource {

    public RX64MSCICompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * The factory hook that the inherited source calls; it returns the RX64M SCI panel type.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX64MSCIComposite(parent, style);
    }
    
}
