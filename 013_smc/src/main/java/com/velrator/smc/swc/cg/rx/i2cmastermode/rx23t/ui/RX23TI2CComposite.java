package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeIP1B1;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite of I2C 1B1 composite user interface
 * 
 * @see
 * com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeIP1B1
 */
public class RX23TI2CComposite extends I2CCompositeIP1B1 
{
    /**
     * constructor of RX23TI2CComposite
     * 
     * @param parent
     *            parent composite of this composite
     * @param style
     *            original style which had strongly effect to SWT API
     * @see org.eclipse.swt.widgets.
     *          Composite#Composite(org.eclipse.swt.widgets.Composite, int)
     */
    public RX23TI2CComposite(Composite parent, int style) {
        // Construction is delegated entirely to I2CCompositeIP1B1.
        super(parent, style);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui
     * .I2CCompositeIP1B1#updateIntPriorityLabels()
     */
    @Override
    protected void updateIntPriorityLabels() 
    {

    }
}
