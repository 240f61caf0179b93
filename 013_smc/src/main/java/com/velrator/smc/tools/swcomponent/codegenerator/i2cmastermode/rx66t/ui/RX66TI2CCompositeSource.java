/*
 * Panel factory for this target's I2C component: it hands the allocatable to the inherited source
 * and supplies the panel class that skips priority-label updates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui.I2CCompositeSourceIP1B1;

import org.eclipse.swt.widgets.Composite;

public class RX66TI2CCompositeSource extends I2CCompositeSourceIP1B1{
	
	public RX66TI2CCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * The inherited source calls this with the SWT parent and style, and it builds a new panel on
	 * every call.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX66TI2CComposite(parent, style);
	}

}
