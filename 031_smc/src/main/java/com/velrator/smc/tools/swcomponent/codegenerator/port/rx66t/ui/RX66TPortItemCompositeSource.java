/*
 * Composite source for a single pin item that extends the port-level PortCompositeSource and only
 * changes the widget to RX66TPortItemComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortItemCompositeSource extends PortCompositeSource {

	public RX66TPortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new pin-item composite on each call.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TPortItemComposite(parent, style);
	}

}
