/*
 * Composite source for the RX111 I2C allocatable object. It keeps the RX113 source's behaviour but
 * builds the RX111 panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113I2CCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111I2CCompositeSource extends RX113I2CCompositeSource {

	public RX111I2CCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// This override makes the RX111 panel get built instead of whatever the RX113 source would
		// create.
		return new RX111I2CComposite(parent, style);
	}
}
