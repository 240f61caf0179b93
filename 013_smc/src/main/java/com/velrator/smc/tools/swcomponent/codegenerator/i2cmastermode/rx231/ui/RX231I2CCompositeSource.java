/*
 * Ties an allocatable to the RX231 I2C settings panel. The constructor forwards the allocatable,
 * and the factory override makes the inherited source build an RX231I2CComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui.RX130I2CCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231I2CCompositeSource extends RX130I2CCompositeSource {

	public RX231I2CCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new panel on each call, passing parent and style through.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231I2CComposite(parent, style);
	}
}

//END OF FILE
