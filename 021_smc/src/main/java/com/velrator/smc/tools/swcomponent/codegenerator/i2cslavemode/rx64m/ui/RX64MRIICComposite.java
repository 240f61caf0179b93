/*
 * Supplies the RX64M composite for the slave-mode I2C settings UI; it adds nothing and behaves
 * exactly as RIICComposite does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.RIICComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MRIICComposite extends RIICComposite {
	public RX64MRIICComposite(Composite parent, int style) {
		super(parent, style);
	}
}
