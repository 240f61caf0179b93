/*
 * Ties an allocatable to the I2C settings panel. The constructor hands the allocatable to the
 * inherited source, and the factory override makes that source build an RX130I2CComposite on the
 * given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113I2CCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130I2CCompositeSource extends RX113I2CCompositeSource {

	public RX130I2CCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new panel, with parent and style passed through unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX130I2CComposite(parent, style);
	}
}

//END OF FILE
