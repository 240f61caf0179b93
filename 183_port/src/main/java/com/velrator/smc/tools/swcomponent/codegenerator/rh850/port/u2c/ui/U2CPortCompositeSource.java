/*
 * Supplies the U2C port composite by reusing PortCompositeSource: the Allocatable goes unchanged
 * to the superclass constructor, and only the factory hook is overridden so that it yields a
 * U2CPortComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CPortCompositeSource extends PortCompositeSource {

	public U2CPortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on each call, with the parent and style passed through as
		// given.
		return new U2CPortComposite(parent, style);
	}

}
