/*
 * Provides the RX231 I2C settings panel by reusing the inherited panel as is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui.RX130I2CComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231I2CComposite extends RX130I2CComposite {

	public RX231I2CComposite(Composite parent, int style) {
		super(parent, style);
	}


}

//END OF FILE
