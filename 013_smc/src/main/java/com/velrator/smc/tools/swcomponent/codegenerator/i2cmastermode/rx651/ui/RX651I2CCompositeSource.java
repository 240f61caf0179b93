/*
 * Supplies the RX651 I2C settings panel. It inherits all behaviour from the RX66T I2C composite
 * source and overrides only the factory method, so the panel that gets built is an
 * RX651I2CComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TI2CCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651I2CCompositeSource extends RX66TI2CCompositeSource {

    public RX651I2CCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * The factory hook that the inherited source calls; it returns the RX651 panel type.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX651I2CComposite(parent, style);
    }
    
}
