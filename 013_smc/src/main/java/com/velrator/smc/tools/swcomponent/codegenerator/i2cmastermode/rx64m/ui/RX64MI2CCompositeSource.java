/*
 * Supplies the RX64M I2C settings panel. It inherits all behaviour from the RX66T I2C composite
 * source and overrides only the factory method, so the panel that gets built is an
 * RX64MI2CComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TI2CCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MI2CCompositeSource extends RX66TI2CCompositeSource {

    public RX64MI2CCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * The factory hook that the inherited source calls to build its panel; it returns the RX64M
     * panel type.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX64MI2CComposite(parent, style);
    }
    
}
