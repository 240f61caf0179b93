/*
 * Supplies a U2CPortItemComposite through the PortCompositeSource creation path. The Allocatable
 * goes unchanged to the superclass constructor, and only the factory hook differs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CPortItemCompositeSource extends PortCompositeSource {

	public U2CPortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new composite, which adds the pin level label and combo to the port
		// group and disposes them when no "pinlevel" option exists.
		return new U2CPortItemComposite(parent, style);
	}

}
