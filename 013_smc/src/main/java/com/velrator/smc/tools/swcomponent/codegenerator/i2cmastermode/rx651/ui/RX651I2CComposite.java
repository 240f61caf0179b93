/*
 * Settings panel for RX651 I2C that reuses the RX66T I2C panel as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TI2CComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651I2CComposite extends RX66TI2CComposite {

    public RX651I2CComposite(Composite parent, int style) {
        super(parent, style);
    }

}
