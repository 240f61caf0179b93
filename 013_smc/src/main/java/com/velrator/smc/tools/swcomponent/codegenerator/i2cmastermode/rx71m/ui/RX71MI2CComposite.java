/*
 * I2C panel that adds nothing to its parent and only passes the SWT parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui.RX64MI2CComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MI2CComposite extends RX64MI2CComposite{

	public RX71MI2CComposite(Composite parent, int style) {
		super(parent, style);
	}
}
