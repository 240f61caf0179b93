package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeSourceIP1B1;

import org.eclipse.swt.widgets.Composite;

/**
 * I2C composite source for RX23T
 * 
 * @see com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeSourceIP1B1
 */
public class RX23TI2CCompositeSource extends 
                                            I2CCompositeSourceIP1B1
{
    /**
     * Constructor of RX23TI2CCompositeSource
     * 
     * @param allocatable
     *            {@link Allocatable} instance which is current component of
     *            composite source
     */
    public RX23TI2CCompositeSource(Allocatable allocatable) 
    {
        // The allocatable is passed straight to I2CCompositeSourceIP1B1.
        super(allocatable);
    }
    
    /**
     * Creates composite with RX23TI2CComposite
     * 
     * @param parent
     *            parent composite
     * @param style
     *            original style which had strongly effect to SWT API
     * @return created {@link RX23TI2CComposite}
     */
    @Override
    protected AbstractComposite createCompositeInternal(
            Composite parent, int style) 
    {
        // Each call builds a new RX23TI2CComposite. The layout comes from I2CCompositeIP1B1, but
        // the interrupt priority labels are not updated.
        return new RX23TI2CComposite(parent, style);
    }
}
