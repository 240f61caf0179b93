/*
 * Settings panel for RX64M SCI in simple I2C mode that reuses the RX66T SCI panel as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TSCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MSCIComposite extends RX66TSCIComposite {

    public RX64MSCIComposite(Composite parent, int style) {
        super(parent, style);
    }
}
