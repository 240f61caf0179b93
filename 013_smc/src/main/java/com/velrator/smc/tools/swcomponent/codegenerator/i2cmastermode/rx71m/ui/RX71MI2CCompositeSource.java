/*
 * I2C panel factory for this target. It reuses the parent source and overrides only which panel
 * class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui.RX64MI2CCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MI2CCompositeSource extends RX64MI2CCompositeSource{

	public RX71MI2CCompositeSource(Allocatable allocatalbe) { 
		super(allocatalbe);
	}

	/**
	 * The inherited source calls this, and a new panel is built on each call.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MI2CComposite(parent, style);
	}


}
