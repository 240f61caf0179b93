/*
 * Supplies the I2C settings panel for this device by reusing the inherited panel unchanged,
 * passing parent and style straight up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113I2CComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130I2CComposite extends RX113I2CComposite {

	public RX130I2CComposite(Composite parent, int style) {
		super(parent, style);
	}
}

//END OF FILE
