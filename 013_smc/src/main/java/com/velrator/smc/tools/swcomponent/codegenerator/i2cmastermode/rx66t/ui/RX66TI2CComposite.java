/*
 * Gives this target an I2C settings panel that behaves like the inherited one, except that
 * interrupt priority labels are never refreshed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeIP1B1;

import org.eclipse.swt.widgets.Composite;

public class RX66TI2CComposite extends I2CCompositeIP1B1{
	public RX66TI2CComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The empty body replaces the inherited hook, so priority labels keep whatever text the base
	 * panel first gave them.
	 */
	protected void updateIntPriorityLabels(){
		/* do nothing*/
	}
}
