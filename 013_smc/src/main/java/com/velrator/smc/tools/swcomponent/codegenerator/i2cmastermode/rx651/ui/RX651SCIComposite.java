/*
 * Settings panel for RX651 SCI in I2C mode that reuses the RX66T SCI panel as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TSCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIComposite extends RX66TSCIComposite {

    public RX651SCIComposite(Composite parent, int style) {
        super(parent, style);
    }
}
