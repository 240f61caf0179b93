/*
 * Settings panel for the RX111 I2C that reuses the RX113 panel, passing parent and style straight
 * to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113I2CComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111I2CComposite extends RX113I2CComposite {

	public RX111I2CComposite(Composite parent, int style) {
		super(parent, style);
	}

}
